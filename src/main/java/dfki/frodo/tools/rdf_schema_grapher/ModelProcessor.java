/*
 * Wraps an RDF model to supply its statements and to shorten URIs into prefix:name labels. The
 * statements are fetched once and then cached. Each namespace gets an abbreviation the first time
 * it is seen: the configured RDF and RDFS namespaces map to rdf and rdfs, the bare # to local, and
 * any other namespace to a through z, then n1, n2 and so on. The abbreviation table is created
 * lazily and seeded with both configured namespaces.
 */
package dfki.frodo.tools.rdf_schema_grapher;

import dfki.util.config.Config;
import dfki.util.rdf.RDF;
import dfki.util.rdfs.RDFS;

import java.util.Collection;
import java.util.Hashtable;
import java.util.Map;

import org.w3c.rdf.model.Model;
import org.w3c.rdf.model.ModelException;
import org.w3c.rdf.util.RDFUtil;

public class ModelProcessor {
  private Model        mModel;
  private Collection   mAllStatements;
  private Map          mNamespaceAbbreviations;
  private int          mNamespaceCounter;
  private boolean      mEnableNamespaces;
  private String       mRDFSNamespace;
  private String       mRDFNamespace;

  /**
   * Rejects a null model at once; the configuration is read only here, so namespace handling uses
   * the values present at construction.
   */
  public ModelProcessor(Model aModel, Config aConfig) {
    if (aModel == null)
      throw new NullPointerException();

    mModel                  = aModel;
    mAllStatements          = null;
    mEnableNamespaces       = aConfig.isEnabled(RDFSchemaGrapher.Property.PRINT_NAMESPACES);
    mRDFSNamespace          = RDFS.getURIs(aConfig.getPropertyValue(RDFSchemaGrapher.Property.RDFS_NAMESPACE)).namespace();
    mRDFNamespace           = RDF.getURIs(aConfig.getPropertyValue(RDFSchemaGrapher.Property.RDF_NAMESPACE)).namespace();
  }

  /**
   * Returns null if the first fetch fails, because the ModelException is swallowed and nothing is
   * cached; a later call then tries again.
   */
  public Collection allStatements() {
    if (mAllStatements != null)
      return mAllStatements;
    try {
      mAllStatements = RDFUtil.getStatementVector(mModel);
    } catch (ModelException mE) {
      /* ignore */
    }
    return mAllStatements;
  }

  /**
   * The namespace is registered before the name is built, so abbreviations are handed out in order
   * of first use; with namespaces disabled only the local name is returned.
   */
  public String getAbbreviatedURI(String aURI) throws ModelException {
    String   namespace = getNamespace(aURI);
    String   name;
    String   abbr;

    addNamespace(namespace);
    name = getName(aURI);

    if (!mEnableNamespaces)
      return name;

    abbr = getAbbreviatedNamespace(namespace);
    if (abbr == null)
      return name;
    return abbr + ":" + name;
  }

  private String getAbbreviatedNamespace(String aNamespace) throws ModelException {
    addNamespace(aNamespace);
    Map abbrs = getNamespaceAbbreviations();
    return (String)abbrs.get(aNamespace);
  }

  public String getName(String aURI) {
    return RDFUtil.guessName(aURI);
  }

  public String getNamespace(String aURI) {
    String namespace = RDFUtil.guessNamespace(aURI);
    // collapse a doubled trailing "#" into a single one
    if (namespace.endsWith("##"))
      namespace = namespace.substring(0, namespace.length() - 1);
    // Side effect: every namespace looked up here is also entered into the abbreviation table.
    addNamespace(namespace);
    return namespace;
  }

  /**
   * The field is assigned before seeding, so the nested calls back into this method through
   * addNamespace return the new table instead of recursing without end.
   */
  public Map getNamespaceAbbreviations() throws ModelException {
    if (mNamespaceAbbreviations != null)
      return mNamespaceAbbreviations;
    mNamespaceAbbreviations = new Hashtable();

    // make sure to get the rdf and rdfs abbreviations right...
    getNamespace(mRDFSNamespace); // adds RDFS first...
    getNamespace(mRDFNamespace);

    return mNamespaceAbbreviations;
  }

  /**
   * Any exception raised while building the table is dropped, which leaves the namespace
   * unregistered.
   */
  private void addNamespace(String aNamespace) {
    try {
      addNamespace(getNamespaceAbbreviations(), aNamespace);
    } catch (Exception ME) {
    }
  }
  private void addNamespace(Map aMap, String aNamespace) {
    String shortcut = null;

    // The empty namespace never gets an abbreviation, so getAbbreviatedURI falls back to the bare
    // name for it.
    if (aNamespace.length() == 0)
      return;

    if (aMap.containsKey(aNamespace))
      return;

    if (aNamespace.equals("#"))
      shortcut = "local";
    else if (mRDFNamespace.equals(aNamespace))
      shortcut = "rdf";
    else if (mRDFSNamespace.equals(aNamespace))
      shortcut = "rdfs";
    else
      shortcut = (mNamespaceCounter < 26 ?
                  String.valueOf((char)('a' + mNamespaceCounter++)) :
                  ("n" + String.valueOf(++mNamespaceCounter
                                        - 27 + 1)));
    aMap.put(aNamespace, shortcut);
  }
}
