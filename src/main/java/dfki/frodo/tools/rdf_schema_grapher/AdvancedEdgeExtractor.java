/*
 * Turns a parsed model's schema statements into a graph. One pass over all statements records each
 * class and property URI in maps that keep first-seen order, and draw then hands nodes and edges
 * to the graph builder. Only rdf:type, rdfs:subClassOf, rdfs:domain and rdfs:range statements in
 * the configured namespaces are used, and every statement gets an info recording whether it was
 * considered and whether it was rejected. getProcessingInformation returns null until
 * extractAllEdges has run.
 */
package dfki.frodo.tools.rdf_schema_grapher;

import dfki.util.config.Config;
import dfki.util.rdf.RDF;
import dfki.util.rdfs.RDFS;

import java.io.IOException;
import java.io.Writer;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.w3c.rdf.model.Literal;
import org.w3c.rdf.model.ModelException;
import org.w3c.rdf.model.RDFNode;
import org.w3c.rdf.model.Statement;

/**
 * Gathers the classes, their super classes and the properties whose domain they are from the
 * rdf:type, rdfs:subClassOf, rdfs:domain and rdfs:range statements, in the configured
 * namespaces, and draws them. Each statement's info tells whether it was considered and whether
 * it was rejected as giving the graph nothing.
 */
public class AdvancedEdgeExtractor extends AbstractEdgeExtractor {
  private ModelProcessor   mModelProcessor;
  private GraphBuilder     mGraphBuilder;
  private ProcessingInfo   mProcessingInfo;
  private RDFS             mRDFS;
  private RDF              mRDF;
  /** RDFSClass.Data by class URI, in first-seen order. */
  private Map              mClasses;
  /** RDFSProperty.Data by property URI, in first-seen order. */
  private Map              mProperties;

  /**
   * The constructor only stores its collaborators. Each extractAllEdges call builds new maps and a
   * new info, so a second run starts empty.
   */
  public AdvancedEdgeExtractor(ModelProcessor aModelProcessor,
                               GraphBuilder aGraphBuilder) {
    mModelProcessor = aModelProcessor;
    mGraphBuilder   = aGraphBuilder;
  }

  /**
   * The builder is started before anything else.
   */
  public void extractAllEdges(Config aConfig) {
    mGraphBuilder.start(aConfig);
    mProcessingInfo        = createNewProcessingInformation();
    mClasses               = new LinkedHashMap();
    mProperties            = new LinkedHashMap();
    // When a namespace setting is unset, RDFS.getURIs and RDF.getURIs fall back to the standard
    // vocabulary.
    mRDFS                  = RDFS.getURIs(aConfig.getPropertyValue(RDFSchemaGrapher.Property.RDFS_NAMESPACE));
    mRDF                   = RDF.getURIs(aConfig.getPropertyValue(RDFSchemaGrapher.Property.RDF_NAMESPACE));
    // With this setting off, a statement is dropped when its subject, or a non-type object, lies
    // in the rdf or rdfs namespace.
    boolean showRDFSNodes  = aConfig.isEnabled(RDFSchemaGrapher.Property.SHOW_RDFS_NODES);

    for (Iterator i = mModelProcessor.allStatements().iterator(); i.hasNext();) {
      Statement     stmt      = (Statement)i.next();
      StatementInfo info      = createStatementInfoFor(stmt);
      String        predicate = stmt.predicate().getURI();
      String        subject   = stmt.subject().getURI();
      RDFNode       object    = stmt.object();
      String        value     = object.getLabel();
      boolean       isType    = predicate.equals(mRDF.type());

      // The info is added before the filter, so the info list covers every statement in model
      // order, including skipped ones.
      mProcessingInfo.addStatementInfo(info);
      // A statement with any other predicate keeps both flags false.
      if (!isType && !predicate.equals(mRDFS.subClassOf()) &&
          !predicate.equals(mRDFS.domain()) && !predicate.equals(mRDFS.range()))
        continue;
      info.hasBeenConsidered(true);

      // rdf:type's object is rdfs:Class or rdf:Property, so only its subject is a node
      if (object instanceof Literal ||
          isType && !value.equals(mRDFS.Class()) && !value.equals(mRDF.Property()) ||
          !showRDFSNodes && (isVocabulary(subject) || !isType && isVocabulary(value))) {
        // A statement is rejected when its object is a literal, when a type statement names
        // something other than rdfs:Class or rdf:Property, or when it touches hidden vocabulary.
        // For example, with ShowRDFSNodes off, "B subClassOf rdfs:Resource" is rejected because
        // its value starts with the rdfs namespace.
        info.hasBeenRejected(true);
        continue;
      }

      // The filter above leaves exactly four cases, so the final else can only be rdfs:range.
      if (isType && value.equals(mRDFS.Class()))
        getClassData(subject);
      else if (isType)
        getPropertyData(subject);
      else if (predicate.equals(mRDFS.subClassOf())) {
        // addOnce stops repeated statements from drawing duplicate edges.
        addOnce(getClassData(subject).superClasses, value);
        // The super class gets an entry too, so it becomes a node even if no type statement
        // declares it.
        getClassData(value);
      } else if (predicate.equals(mRDFS.domain())) {
        // In a domain statement the object is the class and the subject is the property, the
        // reverse of the other branches.
        addOnce(getClassData(value).properties, subject);
        getPropertyData(subject);
      } else
        addOnce(getPropertyData(subject).ranges, value);
    }

    // A ModelException from abbreviating a URI stops draw midway. It is printed to standard
    // output, and whatever the builder received before the failure stays in it.
    try {
      draw(aConfig);
    } catch (ModelException mE) {
      mE.printStackTrace(System.out);
    }
  }

  /**
   * Classes as nodes, super class to sub class edges, and the properties as edges from their
   * domain to each range (ShowProperties "edges") or inside their domain's node ("on").
   */
  private void draw(Config aConfig) throws ModelException {
    // One setting is read two ways. "on" or "true" puts properties inside their domain's node,
    // "edges" draws them as edges, and any other value or no value shows no properties. inNode is
    // tested first.
    String  showProperties = aConfig.getPropertyValue(RDFSchemaGrapher.Property.SHOW_PROPERTIES);
    boolean inNode         = aConfig.isEnabled(RDFSchemaGrapher.Property.SHOW_PROPERTIES);
    boolean asEdges        = "edges".equals(showProperties);
    Iterator i;

    // Every class node is set before any edge, so node order follows first-seen class order rather
    // than the order of edges.
    for (i = mClasses.keySet().iterator(); i.hasNext();)
      mGraphBuilder.setNode(abbreviate(i.next()));
    for (i = mClasses.entrySet().iterator(); i.hasNext();) {
      Map.Entry      entry = (Map.Entry)i.next();
      String         name  = abbreviate(entry.getKey());
      RDFSClass.Data data  = (RDFSClass.Data)entry.getValue();

      // Edges run from super class to sub class.
      for (Iterator s = data.superClasses.iterator(); s.hasNext();)
        mGraphBuilder.setEdge(abbreviate(s.next()), name);
      for (Iterator p = data.properties.iterator(); p.hasNext();) {
        Object property = p.next();
        // In edges mode, a property with several ranges gives one edge per range, and a property
        // with no range statement draws nothing.
        if (inNode)
          mGraphBuilder.setEnrichNode(name, abbreviate(property));
        else if (asEdges)
          for (Iterator r = getPropertyData(property).ranges.iterator(); r.hasNext();)
            mGraphBuilder.setEdge(name, abbreviate(r.next()), abbreviate(property));
      }
    }

    // The namespace map's key is passed as the namespace and its value as the abbreviation.
    if (aConfig.isEnabled(RDFSchemaGrapher.Property.PRINT_NAMESPACES))
      for (i = mModelProcessor.getNamespaceAbbreviations().entrySet().iterator(); i.hasNext();) {
        Map.Entry entry = (Map.Entry)i.next();
        mGraphBuilder.addNamespaceAbbreviation((String)entry.getKey(), (String)entry.getValue());
      }
  }

  /**
   * This is a prefix test, so when the 1999 RDFS namespace is configured, a URI in the 2000 rdfs
   * namespace does not count as vocabulary.
   */
  private boolean isVocabulary(String aURI) {
    return aURI.startsWith(mRDFS.namespace()) || aURI.startsWith(mRDF.namespace());
  }

  private String abbreviate(Object aURI) throws ModelException {
    return mModelProcessor.getAbbreviatedURI((String)aURI);
  }

  /**
   * The first lookup creates an empty entry, so merely mentioning a URI makes it a class node.
   * Later lookups return the same object.
   */
  private RDFSClass.Data getClassData(Object aURI) {
    if (!mClasses.containsKey(aURI))
      mClasses.put(aURI, new RDFSClass.Data());
    return (RDFSClass.Data)mClasses.get(aURI);
  }

  private RDFSProperty.Data getPropertyData(Object aURI) {
    if (!mProperties.containsKey(aURI))
      mProperties.put(aURI, new RDFSProperty.Data());
    return (RDFSProperty.Data)mProperties.get(aURI);
  }

  /**
   * The check is a linear contains, which keeps the list in first-seen order without duplicates.
   */
  private static void addOnce(List aList, Object aURI) {
    if (!aList.contains(aURI))
      aList.add(aURI);
  }

  public void printResultTo(Writer aWriter) throws IOException {
    mGraphBuilder.printGraphTo(aWriter);
  }

  public EdgeExtractor.ProcessingInfo getProcessingInformation() {
    return mProcessingInfo;
  }
}
