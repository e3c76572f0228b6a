package permission.dialog.dependency;

/**
 * The app-wide dependency that the application component provides.
 */
public interface Dependency {
}
