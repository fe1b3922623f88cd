/*
 * Stand-in for the Stanford RDF API (org.w3c.rdf), written from its callers in this repository:
 * reading a model's statements and splitting a URI into namespace and name.
 */
package org.w3c.rdf.util;

import java.util.Vector;

import org.w3c.rdf.model.Model;
import org.w3c.rdf.model.ModelException;

public class RDFUtil {
  /**
   * The model's statements in the order they were parsed.
   */
  public static Vector getStatementVector(Model aModel) throws ModelException {
    return new Vector(aModel.statements());
  }

  /**
   * Up to and including the last '#', else the last '/', else the last ':'; else "".
   */
  public static String guessNamespace(String aURI) {
    return aURI.substring(0, nameStart(aURI));
  }

  /**
   * What guessNamespace leaves.
   */
  public static String guessName(String aURI) {
    return aURI.substring(nameStart(aURI));
  }

  private static int nameStart(String aURI) {
    int i = aURI.lastIndexOf('#');
    if (i < 0)
      i = aURI.lastIndexOf('/');
    if (i < 0)
      i = aURI.lastIndexOf(':');
    return i + 1;
  }
}
