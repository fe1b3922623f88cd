/*
 * Stand-in for the maker's settings library (dfki.util.config), written from its callers in this
 * repository: settings are kept by property id.
 */
package dfki.util.config;

import java.util.Hashtable;
import java.util.Map;

public class Config {
  private Map              mSettings = new Hashtable();

  /**
   * Copies in the reader's settings as they are at this call.
   */
  public void addSettings(SystemPropertyReader aReader) {
    mSettings.putAll(aReader.getSettings());
  }

  /**
   * The value set under the property's id, null if none.
   */
  public String getPropertyValue(Property aProperty) {
    Object value = mSettings.get(aProperty.getId());
    return value == null ? null : value.toString();
  }

  /**
   * True for "on" or "true"; false for any other value and when unset.
   */
  public boolean isEnabled(Property aProperty) {
    String value = getPropertyValue(aProperty);
    return "on".equals(value) || "true".equals(value);
  }

  public static class Property {
    private String         mId;

    /**
     * The description is for readers of the code; no caller asks for it.
     */
    protected Property(String aId, String aDescription) {
      mId                  = aId;
    }

    public String getId() {
      return mId;
    }
  }
}
