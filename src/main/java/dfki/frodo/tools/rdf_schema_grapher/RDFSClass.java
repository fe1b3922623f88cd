/*
 * Holds, for one RDFS class, its list of properties and its list of super classes, both starting
 * empty.
 */
package dfki.frodo.tools.rdf_schema_grapher;

import java.util.LinkedList;
import java.util.List;

class RDFSClass {
  public static class Data {
    List properties;
    List superClasses;

    Data() {
      properties           = new LinkedList();
      superClasses         = new LinkedList();
    }
  }
}
