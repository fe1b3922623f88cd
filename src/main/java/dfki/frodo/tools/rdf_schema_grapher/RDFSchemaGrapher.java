/*
 * Drives the whole visualisation. It parses an RDF schema from the given reader into a model and
 * builds an edge extractor on top of a model processor and a Dot graph builder. It then extracts
 * edges under the current configuration and prints the graph to the writer. setLocalURI must be
 * called before run, because run parses with that value. The nested Property constants are the
 * configuration keys, each prefixed with the module name, and Test wires everything up from the
 * command line.
 */
package dfki.frodo.tools.rdf_schema_grapher;

import dfki.util.config.AbstractConfigurable;
import dfki.util.config.Config;
import dfki.util.config.SystemPropertyReader;
import dfki.util.rdf.RDF;

import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.Writer;

import org.w3c.rdf.model.Model;
import org.w3c.rdf.model.ModelException;
import org.w3c.rdf.util.RDFFactory;
import org.w3c.rdf.util.RDFFactoryImpl;
import org.xml.sax.SAXException;

/**
 * RDF Schema Visualizer.<P>
 *
 * Reads an RDF schema and writes its class graph to the given writer.
 */
public class RDFSchemaGrapher extends AbstractConfigurable {
  public static final String MODULE_NAME   = "RDFSchemaGrapher";

  private Model              mModel;
  private Writer             mWriter;
  private Reader             mReader;
  private String             mLocalURI;
  private EdgeExtractor      mEdgeExtractor;

  /**
   * No model exists yet; one is built only by readRDFS, which run calls.
   */
  public RDFSchemaGrapher(Reader aInput, Writer aOutput) {
    super();
    mWriter                = aOutput;
    mReader                = aInput;
    mEdgeExtractor         = null;
  }

  /**
   * Uses mModel as it is at call time, so it works only after readRDFS; with no model the
   * ModelProcessor constructor throws NullPointerException.
   */
  public ModelProcessor createModelProcessor() {
    return new ModelProcessor(mModel, getConfig());
  }

  public GraphBuilder createGraphBuilder() {
    return new DotGraphBuilder("RDFSGraph");
  }

  public EdgeExtractor createEdgeExtractor() {
    ModelProcessor modelProcessor = createModelProcessor();
    GraphBuilder   graphBuilder   = createGraphBuilder();
    return new AdvancedEdgeExtractor(modelProcessor, graphBuilder);
  }

  /**
   * Each call creates a new, empty model before parsing the reader into it, so any earlier model
   * is discarded.
   */
  public void readRDFS(String aRDFS)
    throws      ModelException, SAXException, IOException
  {
    RDFFactory factory = new RDFFactoryImpl();
    mModel             = factory.createModel();
    RDF.parse(aRDFS, mReader, factory.createParser(), mModel);
  }

  /**
   * Example: "schema.rdfs" becomes "schema.rdfs#", while a value that already ends in # is kept
   * unchanged.
   */
  public void setLocalURI(String aRDFS) {
    if (!aRDFS.endsWith("#"))
      aRDFS            = aRDFS + "#";
    mLocalURI          = aRDFS;
  }

  /**
   * Every failure, whether from parsing, extraction or printing, is rethrown as
   * RDFSchemaGrapher.Exception carrying only the cause's toString text.
   */
  public void run() throws Exception {
    try {
      readRDFS(mLocalURI);
      mEdgeExtractor = createEdgeExtractor();
      mEdgeExtractor.extractAllEdges(getConfig());
      mEdgeExtractor.printResultTo(mWriter);
    } catch (java.lang.Exception e) {
      throw new RDFSchemaGrapher.Exception(e.toString());
    }
  }

  /**
   * Returns null before run has created an extractor; afterwards it delegates to the extractor,
   * whose result may itself be null.
   */
  public EdgeExtractor.ProcessingInfo getExtractorProcessingInfo() {
    if (mEdgeExtractor == null)
      return null;
    return mEdgeExtractor.getProcessingInformation();
  }

  public static final class Property extends dfki.util.config.Config.Property {
    public static final Property PRINT_NAMESPACES =
      new Property("PrintNamespaces", "add namespaces to extracted class" +
                   " and property names");
    public static final Property SHOW_PROPERTIES =
      new Property("ShowProperties", "show properties with class domain");
    public static final Property NODE_COLOR =
      new Property("NodeColor", "color of generated nodes");
    public static final Property ISA_EDGE_COLOR =
      new Property("IsAEdgeColor", "color of subclass hierarchy edges");
    public static final Property PROPERTY_EDGE_COLOR =
      new Property("PropertyEdgeColor", "color of property edges");
    public static final Property SHOW_RDFS_NODES =
      new Property("ShowRDFSNodes", "show rdfs nodes");
    public static final Property RDFS_NAMESPACE =
      new Property("RDFSNamespace", "rdf schema namespace");
    public static final Property RDF_NAMESPACE =
      new Property("RDFNamespace", "rdf namespace");


    private static final String PREFIX = MODULE_NAME + ".";

    /**
     * The private constructor limits the keys to the constants above; each key is built from the
     * module prefix plus the id, e.g. "RDFSchemaGrapher.ShowProperties".
     */
    private Property(String aId, String aDescription) {
      super(PREFIX + aId, aDescription);
    }
  }

  /**
   * Command-line entry: the first argument is the RDF file, and the optional second is an output
   * file; without it the output goes to standard output.
   */
  public static class Test {
    public static void main(String[] args) throws java.lang.Exception {
      System.err.println(Test.class.getName() + " <rdfFile> [ <outFile> ]");

      Writer                   w      = new PrintWriter(System.out);
      if (args.length >= 2)
        w                             = new FileWriter(args[1]);
      Reader                   r      = new FileReader(args[0]);
      dfki.util.config.Config  c      = new dfki.util.config.Config();

      // Settings are placed in the JVM system properties and then loaded into the config by
      // SystemPropertyReader, so all of them must be set before addSettings runs.
      System.getProperties()
        .put(DotExecutor.Property.FONT_PATH.getId(),
             "/home/user/FRODO/java/RDFSchemaGrapher");

      System.getProperties()
        .put(DotExecutor.Property.COMMAND.getId(),
             "/project/java/gv/bin/dot -Tgif %SOURCE% -o %OUT%");

      System.getProperties()
        .put(RDFSchemaGrapher.Property.PRINT_NAMESPACES.getId(),
             "on");

      System.getProperties()
        .put(RDFSchemaGrapher.Property.SHOW_PROPERTIES.getId(),
             "edges");

      System.getProperties()
        .put(RDFSchemaGrapher.Property.NODE_COLOR.getId(),
             "green");

      System.getProperties()
        .put(RDFSchemaGrapher.Property.PROPERTY_EDGE_COLOR.getId(),
             "red");

      System.getProperties()
        .put(RDFSchemaGrapher.Property.RDFS_NAMESPACE.getId(),
             "http://www.w3.org/TR/1999/PR-rdf-schema-19990303#");

      System.getProperties()
        .put(RDFSchemaGrapher.Property.SHOW_RDFS_NODES.getId(),
             "on");

      c.addSettings(new SystemPropertyReader());
      RDFSchemaGrapher         g      = new RDFSchemaGrapher(r, w);
      g.setConfig(c);
      // The input file name itself serves as the local URI, with # appended.
      g.setLocalURI(args[0]);
      g.run();
    }
  }

  /**
   * This class shares the simple name of java.lang.Exception, which is why the enclosing class
   * writes java.lang.Exception in full wherever it means the standard one.
   */
  public static class Exception extends java.lang.Exception {
    Exception(String aMessage) {
      super(aMessage);
    }
  }
}
