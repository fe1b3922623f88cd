/*
 * Stand-in for the Stanford RDF API (org.w3c.rdf), written from its callers in this repository:
 * the statements in the order they were added.
 */
package org.w3c.rdf.model;

import java.util.Collection;
import java.util.Vector;

public class Model {
  private Vector           mStatements = new Vector();

  public void add(Statement aStatement) {
    mStatements.add(aStatement);
  }

  public Collection statements() {
    return mStatements;
  }
}
