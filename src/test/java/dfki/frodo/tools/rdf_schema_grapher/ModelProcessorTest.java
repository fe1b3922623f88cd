/*
 * Checks how ModelProcessor shortens URIs into prefix:name form, with namespace printing on and
 * off.
 */
package dfki.frodo.tools.rdf_schema_grapher;

import static org.junit.Assert.assertEquals;

import dfki.util.rdf.RDF;

import org.junit.Test;
import org.w3c.rdf.model.Model;
import org.w3c.rdf.util.RDFFactoryImpl;

public class ModelProcessorTest {
  @Test
  public void configuredNamespacesComeFirstAndOffGivesBareNames() throws Exception {
    Model          model = new RDFFactoryImpl().createModel();
    ModelProcessor on    = new ModelProcessor(model, RDFSchemaGrapherTest.config(
      "PrintNamespaces", "on", "RDFSNamespace", RDFSchemaGrapherTest.RDFS_1999,
      "RDFNamespace", RDF.NAMESPACE));
    // The configured RDFS and RDF namespaces map to rdfs and rdf, while the first other namespace
    // seen is expected to get a.
    assertEquals("a:B", on.getAbbreviatedURI("http://x/s#B"));
    assertEquals("rdfs:Class", on.getAbbreviatedURI(RDFSchemaGrapherTest.RDFS_1999 + "Class"));
    assertEquals("rdf:type", on.getAbbreviatedURI(RDF.NAMESPACE + "type"));
    // A URI with no '#', '/' or ':' has no namespace to prefix and comes back unchanged.
    assertEquals("B", on.getAbbreviatedURI("B"));

    ModelProcessor off   = new ModelProcessor(model, RDFSchemaGrapherTest.config(
      "PrintNamespaces", "off"));
    // With PrintNamespaces off, only the local name remains.
    assertEquals("B", off.getAbbreviatedURI("http://x/s#B"));
  }

  @Test
  public void prefixesPastZAreNumbered() throws Exception {
    ModelProcessor mp = new ModelProcessor(new RDFFactoryImpl().createModel(),
      RDFSchemaGrapherTest.config("PrintNamespaces", "on"));
    // After these 25 namespaces, the test expects the next new one to get z and the one after that
    // to switch to the numbered n1.
    for (int i = 0; i < 25; i++)
      mp.getAbbreviatedURI("http://x" + i + "/s#B");
    assertEquals("z:B", mp.getAbbreviatedURI("http://z/s#B"));
    assertEquals("n1:B", mp.getAbbreviatedURI("http://n1/s#B"));
  }
}
