/*
 * Stand-in for the Stanford RDF API (org.w3c.rdf), written from its callers in this repository:
 * makes models and parsers.
 */
package org.w3c.rdf.util;

import org.w3c.rdf.model.Model;
import org.w3c.rdf.syntax.RDFParser;

public interface RDFFactory {
  public Model     createModel();
  public RDFParser createParser();
}
