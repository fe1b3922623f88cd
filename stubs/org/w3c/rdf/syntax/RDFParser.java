/*
 * Stand-in for the Stanford RDF API (org.w3c.rdf), written from its callers in this repository:
 * an RDF/XML parser, handing the parsing on to rdf4j.
 */
package org.w3c.rdf.syntax;

import java.io.IOException;
import java.io.Reader;

import org.eclipse.rdf4j.model.BNode;
import org.eclipse.rdf4j.model.Value;
import org.eclipse.rdf4j.rio.RDFFormat;
import org.eclipse.rdf4j.rio.RDFParseException;
import org.eclipse.rdf4j.rio.Rio;
import org.eclipse.rdf4j.rio.helpers.AbstractRDFHandler;
import org.w3c.rdf.model.Literal;
import org.w3c.rdf.model.Model;
import org.w3c.rdf.model.RDFNode;
import org.w3c.rdf.model.Resource;
import org.w3c.rdf.model.Statement;
import org.xml.sax.SAXException;

public class RDFParser {
  /**
   * Adds each statement of the RDF/XML to the model. A base with no scheme, such as
   * "schema.rdf#", is taken as a file name: rdf4j needs an absolute base.
   */
  public void parse(String aBaseURI, Reader aReader, final Model aModel)
    throws      SAXException, IOException
  {
    if (!aBaseURI.matches("[A-Za-z][A-Za-z0-9+.-]*:.*"))
      aBaseURI             = "file:" + aBaseURI;
    org.eclipse.rdf4j.rio.RDFParser parser = Rio.createParser(RDFFormat.RDFXML);
    parser.setRDFHandler(new AbstractRDFHandler() {
        public void handleStatement(org.eclipse.rdf4j.model.Statement aStatement) {
          aModel.add(new Statement((Resource)node(aStatement.getSubject()),
                                   (Resource)node(aStatement.getPredicate()),
                                   node(aStatement.getObject())));
        }
      });
    try {
      parser.parse(aReader, aBaseURI);
    } catch (RDFParseException e) {
      throw new SAXException(e.getMessage(), e);
    }
  }

  private static RDFNode node(Value aValue) {
    if (aValue instanceof BNode)
      return new Resource("_:" + ((BNode)aValue).getID());
    if (aValue.isLiteral())
      return new Literal(aValue.stringValue());
    return new Resource(aValue.stringValue());
  }
}
