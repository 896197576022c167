package unnamed;

/** An owner of a selected id that a row of choices compares against (LambdaBlock case 11). */
public interface StateOwner {
    int current();
}
