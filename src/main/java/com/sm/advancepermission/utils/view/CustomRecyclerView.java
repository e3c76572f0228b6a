/*
 * Extends RecyclerView with a layout manager chosen from XML attributes and with a caller-supplied
 * empty view that is swapped in whenever the adapter has no items. setAdapter registers one
 * EmptyViewObserver, so every adapter change, insert or removal calls checkEmptyState. That method
 * toggles this view, the empty view and loadingView, then rebinds the empty view's title,
 * description, image, button and progress bar. The setEmpty* methods only store that content; it
 * reaches the screen at once if the empty view is already visible, otherwise at the next
 * checkEmptyState.
 */
package com.sm.advancepermission.utils.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sm.advancepermission.R;

public class CustomRecyclerView extends RecyclerView {
    /** Empty view */
    private View emptyView;

    /** View shown only while the list has items */
    private View loadingView;

    /** Title of empty view */
    private String emptyTitle;

    /** Description of empty view */
    private String emptyDescription;

    /** Button text of empty view */
    private String emptyButtonText;

    /** Image resource of empty view */
    private int emptyImageRes;

    /** Button of empty view */
    AppCompatButton emptyButton;

    /** Listener for the empty view button */
    View.OnClickListener buttonClickListener;

    /** Current loading state */
    private boolean loading;

    /**
     * One observer per instance, created up front so setAdapter can unregister the very object it
     * registered earlier when adapters are swapped.
     */
    private RecyclerView.AdapterDataObserver adapterObserver = new EmptyViewObserver(this);
    private Context context;

    /**
     * Code-created instances skip initAttributes, so no layout manager is installed and the caller
     * has to set one.
     */
    public CustomRecyclerView(Context context) {
        super(context);
        this.context = context;
    }

    public CustomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet set) {
        // Defaults when an attribute is absent are vertical orientation, linear layout and 3
        // columns; the column count matters only for the grid and staggered cases.
        TypedArray a = context.obtainStyledAttributes(set, R.styleable.CustomRecyclerView);
        int orientation = a.getInt(R.styleable.CustomRecyclerView_layoutOrientation, 0);
        int layoutType = a.getInt(R.styleable.CustomRecyclerView_layoutType, 0);
        int columnNumber = a.getInt(R.styleable.CustomRecyclerView_columnNumber, 3);
        a.recycle();

        // In the layout editor no layout manager is created.
        if (!isInEditMode()) {
            // 1 means horizontal, anything else vertical
            int androidOrientation = LinearLayoutManager.VERTICAL;
            if (orientation == 1) {
                androidOrientation = LinearLayoutManager.HORIZONTAL;
            }

            LayoutManager layoutManager = null;
            // Example: layout type 1, orientation 1 and no column count gives a horizontal
            // GridLayoutManager with 3 spans; any layout type other than 1 or 2 falls back to a
            // linear list.
            switch (layoutType) {
                case 0:
                    layoutManager = new LinearLayoutManager(context, androidOrientation, false);
                    break;
                case 1:
                    layoutManager = new GridLayoutManager(context, columnNumber, androidOrientation, false);
                    break;
                case 2:
                    layoutManager = new StaggeredGridLayoutManager(columnNumber, androidOrientation);
                    break;
                default:
                    layoutManager = new LinearLayoutManager(context, androidOrientation, false);
                    break;
            }
            setLayoutManager(layoutManager);
        }
    }

    /**
     * Bind xml {@link #emptyView} site with data for empty case
     */
    private void bindEmptyViews() {
        // Requires emptyView to contain these ids with these widget types, otherwise this lookup
        // fails. Both callers check emptyView for null before calling.
        final TextView emptyTitleTV = emptyView.findViewById(R.id.tvEmptyTitle);
        final TextView emptyDescriptionTV = emptyView.findViewById(R.id.tvEmptyDescription);
        final ImageView emptyImageIV = emptyView.findViewById(R.id.ivEmptyImage);
        emptyButton = emptyView.findViewById(R.id.btnEmpty);
        final ProgressBar pbLoader = emptyView.findViewById(R.id.pbLoader);

        final Animation zoomInTitle = AnimationUtils.loadAnimation(getContext(), R.anim.zoom_in);
        final Animation zoomInDescription = AnimationUtils.loadAnimation(getContext(), R.anim.zoom_in);
        final Animation zoomInIconImage = AnimationUtils.loadAnimation(getContext(), R.anim.zoom_in);
        final Animation zoomInEmptyButton = AnimationUtils.loadAnimation(getContext(), R.anim.zoom_in);

        // Null or empty strings hide their widget and a non-positive image resource hides the
        // image, so setEmptyTitle("Nothing", false) leaves only the title showing.
        emptyDescriptionTV.setVisibility(TextUtils.isEmpty(emptyDescription) ? GONE : VISIBLE);
        emptyTitleTV.setVisibility(TextUtils.isEmpty(emptyTitle) ? GONE : VISIBLE);
        emptyButton.setVisibility(TextUtils.isEmpty(emptyButtonText) ? GONE : VISIBLE);
        emptyImageIV.setVisibility(emptyImageRes > 0 ? VISIBLE : GONE);
        pbLoader.setVisibility(loading ? VISIBLE : GONE);

        // Animation failures are printed and swallowed so that the texts, image and click listener
        // below are still bound.
        try {
            emptyTitleTV.startAnimation(zoomInTitle);
            emptyDescriptionTV.startAnimation(zoomInDescription);
            emptyButton.startAnimation(zoomInEmptyButton);

            if (emptyImageIV.getVisibility() == VISIBLE) {
                emptyImageIV.setImageResource(emptyImageRes);
                emptyImageIV.startAnimation(zoomInIconImage);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        emptyTitleTV.setText(emptyTitle);
        emptyDescriptionTV.setText(emptyDescription);
        emptyButton.setText(emptyButtonText);
        if (emptyImageIV.getVisibility() == VISIBLE) {
            emptyImageIV.setImageResource(emptyImageRes);
            emptyImageIV.startAnimation(zoomInIconImage);
        }
        // The lambda reads buttonClickListener on each click, so whatever listener is stored at
        // click time is the one called.
        emptyButton.setOnClickListener(v -> buttonClickListener.onClick(v));
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Hook in default empty view support
        final Adapter oldAdapter = getAdapter();
        // Detach from the previous adapter first so its later changes no longer toggle this view's
        // empty state.
        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(adapterObserver);
        }
        super.setAdapter(adapter);
        // A null adapter registers nothing, and checkEmptyState then does nothing because
        // getAdapter() is null, leaving all visibilities as they were.
        if (adapter != null) {
            adapter.registerAdapterDataObserver(adapterObserver);
        }
        // Refresh the empty state for the new adapter.
        checkEmptyState();
    }

    /**
     * Set default setting for showing empty view here.
     *
     * @param loading loading state
     */
    public void setEmptyData(boolean loading) {
        // Clears all texts, the image and the listener; only the progress bar, driven by loading,
        // can still appear.
        setEmptyContent("", "", "", 0, loading, null);
    }

    /**
     * The empty view is owned by the caller and lives outside this RecyclerView; it is evaluated
     * at once when an adapter is already set.
     */
    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        checkEmptyState();
    }

    /**
     * Checks whether the adapter is empty and toggles the empty view, the other view and the list
     */
    void checkEmptyState() {
        // Nothing happens until both an empty view and an adapter exist, so setEmptyView and
        // setAdapter can be called in either order.
        if (null != emptyView && null != getAdapter()) {
            final boolean isEmptyState = getAdapter().getItemCount() == 0;
            emptyView.setVisibility(isEmptyState ? VISIBLE : GONE);
            if (null != loadingView) {
                // Shown only while the list has items
                loadingView.setVisibility(isEmptyState ? GONE : VISIBLE);
            }
            // The RecyclerView itself is hidden when empty so the empty view takes its place.
            setVisibility(isEmptyState ? GONE : VISIBLE);
            // Binding runs on every check, including when items exist and the empty view is gone.
            bindEmptyViews();
        }
    }

    /**
     * This is single method bind to show empty view with custom text title, description, button functions,...
     *
     * @param emptyTitle title for empty view
     * @param emptyDescription text description for empty view
     * @param emptyButtonText show button with text in empty view
     * @param emptyImageRes empty image
     * @param loading loading state
     * @param clickListener callback for the empty view button
     */
    public void setEmptyContent(final String emptyTitle, final String emptyDescription, final String emptyButtonText, final int emptyImageRes, final boolean loading, final View.OnClickListener clickListener) {
        this.emptyTitle = emptyTitle;
        this.emptyDescription = emptyDescription;
        this.emptyButtonText = emptyButtonText;
        this.emptyImageRes = emptyImageRes;
        this.loading = loading;
        this.buttonClickListener = clickListener;
        // While the empty view is hidden, the new values are only stored and get bound on the next
        // checkEmptyState.
        if (null != emptyView && emptyView.getVisibility() == VISIBLE) {
            bindEmptyViews();
        }
    }

    public void setEmptyTitle(final String title, final boolean loading) {
        // Only the title is kept; description, button text, image and listener are cleared.
        setEmptyContent(title, "", "", 0, loading, null);
    }

}
