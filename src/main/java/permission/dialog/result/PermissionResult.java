package permission.dialog.result;

/**
 * One package's permission risk: the level (0..3) and the score that PermissionScorer fills in;
 * both are -1 when the package has no scored permissions.
 */
public class PermissionResult {
    private int level;
    private int score;

    public PermissionResult(String packageName, int level, int score) {
        this.level = level;
        this.score = score;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getRiskLevel() {
        return level;
    }

    public int getRiskValue() {
        return score;
    }

    /** The level under the name the pre-23 detail screen reads; -1 means no permissions. */
    public int getTime() {
        return level;
    }
}
