/*
 * Stand-in for the Stanford RDF API (org.w3c.rdf), written from its callers in this repository:
 * a node of a statement.
 */
package org.w3c.rdf.model;

public class RDFNode {
  private String           mLabel;

  public RDFNode(String aLabel) {
    mLabel                 = aLabel;
  }

  /**
   * A resource's URI, a literal's text.
   */
  public String getLabel() {
    return mLabel;
  }
}
