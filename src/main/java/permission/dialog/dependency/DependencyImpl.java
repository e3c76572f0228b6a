package permission.dialog.dependency;

/**
 * Plain implementation of {@link Dependency}.
 */
public class DependencyImpl implements Dependency {
}
