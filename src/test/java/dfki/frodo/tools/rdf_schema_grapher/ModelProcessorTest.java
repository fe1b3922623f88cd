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
      "PrintNamespaces", "on", "RDFSNamespace", RDFSchemaGrapherTest.ZXC,
      "RDFNamespace", RDF.NAMESPACE));
    assertEquals("a:B", on.getAbbreviatedURI("http://x/s#B"));
    assertEquals("rdfs:Class", on.getAbbreviatedURI(RDFSchemaGrapherTest.ZXC + "Class"));
    assertEquals("rdf:type", on.getAbbreviatedURI(RDF.NAMESPACE + "type"));
    assertEquals("B", on.getAbbreviatedURI("B"));

    ModelProcessor off   = new ModelProcessor(model, RDFSchemaGrapherTest.config(
      "PrintNamespaces", "off"));
    assertEquals("B", off.getAbbreviatedURI("http://x/s#B"));
  }
}
