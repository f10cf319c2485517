/*
 * Exposes one static SharedDefaultsHolder, created when this class is first initialized.
 */
package unnamed;

public  abstract  class SharedDefaults{
    public static final SharedDefaultsHolder sharedDefaults=new SharedDefaultsHolder();
}
