/*
 * Stand-in for the Stanford RDF API (org.w3c.rdf), written from its callers in this repository:
 * the RDF Schema vocabulary of the 1999-03-03 proposed recommendation.
 */
package org.w3c.rdf.vocabulary.rdf_schema_19990303;

import org.w3c.rdf.model.Resource;

public class RDFS {
  public static final Resource subClassOf =
    new Resource("http://www.w3.org/TR/1999/PR-rdf-schema-19990303#subClassOf");
}
