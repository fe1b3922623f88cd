/*
 * Holds, for one RDFS property, its list of ranges, which starts empty.
 */
package dfki.frodo.tools.rdf_schema_grapher;

import java.util.LinkedList;
import java.util.List;

class RDFSProperty {
  public static class Data {
    List ranges;
    Data() {
      ranges             = new LinkedList();
    }
  }
}
