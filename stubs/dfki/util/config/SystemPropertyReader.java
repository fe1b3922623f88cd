/*
 * Stand-in for the maker's settings library (dfki.util.config): reads the JVM's system properties.
 */
package dfki.util.config;

import java.util.Hashtable;
import java.util.Map;

public class SystemPropertyReader {
  /**
   * A copy of the system properties as they are now.
   */
  public Map getSettings() {
    return new Hashtable(System.getProperties());
  }
}
