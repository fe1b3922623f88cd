/*
 * Stand-in for the Stanford RDF API (org.w3c.rdf), written from its callers in this repository:
 * one triple.
 */
package org.w3c.rdf.model;

public class Statement {
  private Resource         mSubject;
  private Resource         mPredicate;
  private RDFNode          mObject;

  public Statement(Resource aSubject, Resource aPredicate, RDFNode aObject) {
    mSubject               = aSubject;
    mPredicate             = aPredicate;
    mObject                = aObject;
  }

  public Resource subject() {
    return mSubject;
  }

  public Resource predicate() {
    return mPredicate;
  }

  public RDFNode object() {
    return mObject;
  }
}
