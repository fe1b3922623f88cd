package dfki.frodo.tools.rdf_schema_grapher;

/**
 * Settings for running Graphviz's dot on a written graph. Nothing in this program runs dot yet, so
 * only the settings are here.
 */
public class DotExecutor {
  public static final String MODULE_NAME   = "DotExecutor";

  /**
   * Every id is prefixed with the module name, for example "DotExecutor.Command".
   */
  public static final class Property extends dfki.util.config.Config.Property {
    public static final Property FONT_PATH =
      new Property("FontPath", "path of the fonts dot uses");
    public static final Property COMMAND =
      new Property("Command", "dot command line, with %SOURCE% and %OUT% for the input" +
                   " and output files");

    /**
     * This is a constant expression, so it is already set when FONT_PATH and COMMAND are built
     * above it.
     */
    private static final String PREFIX = MODULE_NAME + ".";

    private Property(String aId, String aDescription) {
      super(PREFIX + aId, aDescription);
    }
  }
}
