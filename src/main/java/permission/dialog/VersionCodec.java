package permission.dialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Turns the store's "updated" date and the install time into one "yyyy-MM-dd" form and that form
 * into a comparable number.
 */
public class VersionCodec {
    private static final String DATE_FORMAT = "yyyy-MM-dd";

    public static String formatDate(long time) {
        return new SimpleDateFormat(DATE_FORMAT, Locale.US).format(new Date(time));
    }

    /**
     * "2024-03-10" gives 20240310.
     */
    public static long toSortKey(String date) {
        return Long.parseLong(date.replace("-", ""));
    }

    /**
     * The store's date text, e.g. "March 10, 2024", in the form of formatDate; null when it is no
     * date.
     */
    public static String normalizeDate(String storeDate) {
        try {
            return formatDate(new SimpleDateFormat("MMMM d, yyyy", Locale.US).parse(storeDate).getTime());
        } catch (ParseException e) {
            return null;
        }
    }
}
