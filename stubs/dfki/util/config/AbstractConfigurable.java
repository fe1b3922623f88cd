/*
 * Stand-in for the maker's settings library (dfki.util.config): a holder of one Config.
 */
package dfki.util.config;

public abstract class AbstractConfigurable {
  private Config           mConfig;

  public void setConfig(Config aConfig) {
    mConfig                = aConfig;
  }

  public Config getConfig() {
    return mConfig;
  }
}
