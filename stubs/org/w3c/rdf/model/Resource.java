/*
 * Stand-in for the Stanford RDF API (org.w3c.rdf), written from its callers in this repository:
 * a node named by a URI; a blank node's URI is "_:" and its id.
 */
package org.w3c.rdf.model;

public class Resource extends RDFNode {
  public Resource(String aURI) {
    super(aURI);
  }

  public String getURI() {
    return getLabel();
  }
}
