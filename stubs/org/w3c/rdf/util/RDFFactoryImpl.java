/*
 * Stand-in for the Stanford RDF API (org.w3c.rdf), written from its callers in this repository:
 * makes the stand-in's models and its RDF/XML parser.
 */
package org.w3c.rdf.util;

import org.w3c.rdf.model.Model;
import org.w3c.rdf.syntax.RDFParser;

public class RDFFactoryImpl implements RDFFactory {
  public Model createModel() {
    return new Model();
  }

  public RDFParser createParser() {
    return new RDFParser();
  }
}
