/*
 * Stand-in for the Stanford RDF API (org.w3c.rdf), written from its callers in this repository:
 * a failure to read or change a model.
 */
package org.w3c.rdf.model;

public class ModelException extends Exception {
}
