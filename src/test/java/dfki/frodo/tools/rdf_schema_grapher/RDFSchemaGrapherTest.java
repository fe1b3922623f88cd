/*
 * Runs the grapher end to end on the sample schema and on inline RDF/XML. It checks the dot text
 * produced, the per-statement infos, failure on malformed input, the simple extractor and quote
 * escaping. Settings reach each Config through system properties, which config clears again after
 * reading so they do not carry over into later tests.
 */
package dfki.frodo.tools.rdf_schema_grapher;

import static org.junit.Assert.*;

import dfki.util.config.Config;
import dfki.util.config.SystemPropertyReader;
import dfki.util.rdf.RDF;

import java.io.File;
import java.io.FileReader;
import java.io.StringReader;
import java.io.StringWriter;
import java.nio.file.Files;
import java.util.Iterator;

import org.junit.Test;
import org.w3c.rdf.model.Model;
import org.w3c.rdf.model.Statement;
import org.w3c.rdf.util.RDFFactoryImpl;

public class RDFSchemaGrapherTest {
  static final String SAMPLE    = "samples/schema.rdf";
  /**
   * This is the RDFS namespace the sample and the inline schema use, and the tests configure it so
   * its terms are recognised.
   */
  static final String RDFS_1999 = "http://www.w3.org/TR/1999/PR-rdf-schema-19990303#";

  /**
   * A Config read through SystemPropertyReader, as Test.main builds its own, from pairs of
   * RDFSchemaGrapher.Property ids (without the module prefix) and values.
   */
  static Config config(String... aSettings) {
    // The properties are set, copied into the Config, then cleared again. The Config keeps its own
    // copy, so the returned settings stay valid.
    for (int i = 0; i < aSettings.length; i += 2)
      System.setProperty(RDFSchemaGrapher.MODULE_NAME + "." + aSettings[i], aSettings[i + 1]);
    Config c = new Config();
    c.addSettings(new SystemPropertyReader());
    for (int i = 0; i < aSettings.length; i += 2)
      System.clearProperty(RDFSchemaGrapher.MODULE_NAME + "." + aSettings[i]);
    return c;
  }

  @Test
  public void startWritesTheSampleGraphToTheOutputFile() throws Exception {
    File out = File.createTempFile("schema", ".dot");
    out.deleteOnExit();
    // The asserts expect sub class edges from super to sub, worksFor as a labelled red edge from
    // its domain to its range, and the rdfs namespace in the legend.
    RDFSchemaGrapher.Test.main(new String[] { SAMPLE, out.getPath() });
    String dot = new String(Files.readAllBytes(out.toPath()));
    assertTrue(dot, dot.startsWith("digraph \"RDFSGraph\" {"));
    assertTrue(dot, dot.contains("\"a:Thing\" -> \"a:Person\";"));
    assertTrue(dot, dot.contains("\"a:Employee\" -> \"a:Company\" [label=\"a:worksFor\", color=\"red\"];"));
    assertTrue(dot, dot.contains("\"a:Person\" [color=\"green\"];"));
    assertTrue(dot, dot.contains("rdfs: " + RDFS_1999));
  }

  @Test
  public void propertiesOnStandInTheirDomainsNodeAndInfoTellsWhatWasUsed() throws Exception {
    StringWriter     out = new StringWriter();
    RDFSchemaGrapher g   = new RDFSchemaGrapher(new FileReader(SAMPLE), out);
    // With ShowProperties on, worksFor sits inside Employee's node instead of being an edge.
    // ShowRDFSNodes off, together with the 1999 namespace, drops anything that names
    // rdfs:Resource.
    g.setConfig(config("PrintNamespaces", "off", "ShowProperties", "on",
                       "ShowRDFSNodes", "off", "RDFSNamespace", RDFS_1999));
    g.setLocalURI(SAMPLE);
    // No info exists before the run.
    assertNull(g.getExtractorProcessingInfo());
    g.run();

    String dot = out.toString();
    assertTrue(dot, dot.contains("\"Thing\" -> \"Person\""));
    // The node label is the id followed by each tag, joined by dot's escaped line break.
    assertTrue(dot, dot.contains("label=\"Employee\\nworksFor\""));
    assertFalse(dot, dot.contains("\"Employee\" -> \"Company\""));
    assertFalse(dot, dot.contains("Resource"));

    int checked = 0;
    for (Iterator i = g.getExtractorProcessingInfo().getStatementInfos().iterator(); i.hasNext();) {
      EdgeExtractor.StatementInfo info = (EdgeExtractor.StatementInfo)i.next();
      Statement                   stmt = info.getStatement();
      // rdfs:label is not one of the four predicates used, so it is never considered.
      if (stmt.predicate().getURI().equals(RDFS_1999 + "label")) {
        assertFalse(info.hasBeenConsidered());
        checked++;
      }
      // Statements naming rdfs:Resource pass the predicate filter but fail the vocabulary check.
      if (stmt.object().getLabel().equals(RDFS_1999 + "Resource")) {
        assertTrue(info.hasBeenConsidered() && info.hasBeenRejected());
        checked++;
      }
    }
    // The count must reach exactly two, so the loop cannot pass without matching anything.
    assertEquals(2, checked);
  }

  @Test(expected = RDFSchemaGrapher.Exception.class)
  public void malformedRDFFailsTheRun() throws Exception {
    // Truncated XML makes parsing fail, and the run is expected to surface that as
    // RDFSchemaGrapher.Exception.
    RDFSchemaGrapher g = new RDFSchemaGrapher(new StringReader("<rdf:RDF><oops"), new StringWriter());
    g.setConfig(config());
    g.setLocalURI("broken.rdf");
    g.run();
  }

  @Test
  public void simpleExtractorDrawsOnlyThe1999SubClassOf() throws Exception {
    Model  model = new RDFFactoryImpl().createModel();
    RDF.parse("http://x/s#", new StringReader(
      "<rdf:RDF xmlns:rdf='" + RDF.NAMESPACE + "' xmlns:rdfs='" + RDFS_1999 + "'>" +
      "<rdfs:Class rdf:ID='B'><rdfs:subClassOf rdf:resource='#A'/></rdfs:Class>" +
      "<rdf:Property rdf:ID='p'><rdfs:domain rdf:resource='#B'/></rdf:Property></rdf:RDF>"),
      new RDFFactoryImpl().createParser(), model);
    Config        c = config("PrintNamespaces", "off");
    EdgeExtractor e = new SimpleEdgeExtractor(new ModelProcessor(model, c), new DotGraphBuilder("g"));
    e.extractAllEdges(c);
    StringWriter out = new StringWriter();
    e.printResultTo(out);
    // Splitting on "->" gives one more piece than there are arrows, so this asserts exactly one
    // edge; the domain statement draws none.
    assertEquals(out.toString(), 1, out.toString().split("->").length - 1);
    assertTrue(out.toString().contains("\"A\" -> \"B\""));
    // This extractor still returns null info after a run.
    assertNull(e.getProcessingInformation());
  }

  @Test
  public void dotEscapesAQuoteInAnId() throws Exception {
    DotGraphBuilder b = new DotGraphBuilder("g");
    // An empty config leaves every colour unset, so the edge carries no attribute list.
    b.start(config());
    b.setEdge("a\"b", "c");
    StringWriter out = new StringWriter();
    b.printGraphTo(out);
    // The quote inside the id is written as a backslash followed by a quote.
    assertTrue(out.toString().contains("\"a\\\"b\" -> \"c\""));
  }
}
