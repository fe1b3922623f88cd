/*
 * Stand-in for the Stanford RDF API (org.w3c.rdf), written from its callers in this repository:
 * a node holding text.
 */
package org.w3c.rdf.model;

public class Literal extends RDFNode {
  public Literal(String aText) {
    super(aText);
  }
}
