/*
 * Stand-in for the maker's RDF helpers (dfki.util.rdf), written from their callers in this
 * repository: the rdf: vocabulary in a given namespace, and parsing RDF/XML into a model.
 */
package dfki.util.rdf;

import java.io.IOException;
import java.io.Reader;

import org.w3c.rdf.model.Model;
import org.w3c.rdf.model.ModelException;
import org.w3c.rdf.syntax.RDFParser;
import org.xml.sax.SAXException;

public class RDF {
  public static final String NAMESPACE = "http://www.w3.org/1999/02/22-rdf-syntax-ns#";

  private String           mNamespace;

  private RDF(String aNamespace) {
    mNamespace             = aNamespace;
  }

  /**
   * The vocabulary in the given namespace; null gives the standard one.
   */
  public static RDF getURIs(String aNamespace) {
    return new RDF(aNamespace == null ? NAMESPACE : aNamespace);
  }

  public String namespace() {
    return mNamespace;
  }

  public String type() {
    return mNamespace + "type";
  }

  public String Property() {
    return mNamespace + "Property";
  }

  /**
   * Parses the RDF/XML that the reader gives into the model, against the base URI.
   */
  public static void parse(String aBaseURI, Reader aReader, RDFParser aParser, Model aModel)
    throws      ModelException, SAXException, IOException
  {
    aParser.parse(aBaseURI, aReader, aModel);
  }
}
