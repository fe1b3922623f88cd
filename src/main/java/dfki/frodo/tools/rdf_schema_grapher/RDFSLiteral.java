/*
 * Wraps the string value of a literal, which is exposed read-only through getValue.
 */
package dfki.frodo.tools.rdf_schema_grapher;

class RDFSLiteral {
  private String            mValue;

  public String getValue() {
    return mValue;
  }
}
