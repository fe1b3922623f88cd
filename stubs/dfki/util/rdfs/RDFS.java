/*
 * Stand-in for the maker's RDF helpers (dfki.util.rdfs), written from their callers in this
 * repository: the rdfs: vocabulary in a given namespace.
 */
package dfki.util.rdfs;

public class RDFS {
  public static final String NAMESPACE = "http://www.w3.org/2000/01/rdf-schema#";

  private String           mNamespace;

  private RDFS(String aNamespace) {
    mNamespace             = aNamespace;
  }

  /**
   * The vocabulary in the given namespace; null gives the standard one.
   */
  public static RDFS getURIs(String aNamespace) {
    return new RDFS(aNamespace == null ? NAMESPACE : aNamespace);
  }

  public String namespace() {
    return mNamespace;
  }

  public String Class() {
    return mNamespace + "Class";
  }

  public String subClassOf() {
    return mNamespace + "subClassOf";
  }

  public String domain() {
    return mNamespace + "domain";
  }

  public String range() {
    return mNamespace + "range";
  }
}
