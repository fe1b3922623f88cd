package dfki.frodo.tools.rdf_schema_grapher;

import dfki.util.config.Config;

import java.io.IOException;
import java.io.Writer;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Writes the graph as Graphviz dot text: the nodes, then the edges, each in the order it was set,
 * and the namespace abbreviations, if any, in one legend node.
 */
public class DotGraphBuilder implements GraphBuilder {
  private String           mGraphName;
  /** Each node's id and the List of tags shown under it. */
  private Map              mNodes;
  /** Each edge as a line of dot text. */
  private List             mEdges;
  /** Lines "abbreviation: namespace" for the legend. */
  private List             mNamespaces;
  private String           mNodeColor;
  private String           mIsAEdgeColor;
  private String           mPropertyEdgeColor;

  public DotGraphBuilder(String aGraphName) {
    mGraphName             = aGraphName;
    // LinkedHashMap keeps nodes in the order they were first set.
    mNodes                 = new LinkedHashMap();
    mEdges                 = new LinkedList();
    mNamespaces            = new LinkedList();
  }

  /**
   * An unset colour gives no color attribute.
   */
  public void start(Config c) {
    mNodeColor             = c.getPropertyValue(RDFSchemaGrapher.Property.NODE_COLOR);
    mIsAEdgeColor          = c.getPropertyValue(RDFSchemaGrapher.Property.ISA_EDGE_COLOR);
    mPropertyEdgeColor     = c.getPropertyValue(RDFSchemaGrapher.Property.PROPERTY_EDGE_COLOR);
  }

  public void setNode(String aId) {
    // Setting a node again keeps the tags it already has.
    if (!mNodes.containsKey(aId))
      mNodes.put(aId, new LinkedList());
  }

  /**
   * The tag becomes a further line of the node's label, under its id.
   */
  public void setEnrichNode(String aId, String aTag) {
    // Tags are not checked for duplicates; the same tag added twice shows twice.
    setNode(aId);
    ((List)mNodes.get(aId)).add(aTag);
  }

  public void setEdge(String aFrom, String aTo) {
    // Edges without a tag get the isA colour; tagged edges get the property colour.
    setEdge(aFrom, aTo, null, mIsAEdgeColor);
  }

  public void setEdge(String aFrom, String aTo, String aTag) {
    setEdge(aFrom, aTo, aTag, mPropertyEdgeColor);
  }

  private void setEdge(String aFrom, String aTo, String aTag, String aColor) {
    setNode(aFrom);
    setNode(aTo);
    // Both ends become nodes if they are not already. A null tag gives no label attribute.
    mEdges.add(quote(aFrom) + " -> " + quote(aTo) +
               attributes(aTag == null ? null : quote(aTag), aColor, null));
  }

  public void addNamespaceAbbreviation(String aNamespace, String aAbbreviation) {
    mNamespaces.add(aAbbreviation + ": " + aNamespace);
  }

  /**
   * Flushes the writer at the end; it is not closed.
   */
  public void printGraphTo(Writer aWriter) throws IOException {
    aWriter.write("digraph " + quote(mGraphName) + " {\n");
    for (Iterator i = mNodes.entrySet().iterator(); i.hasNext();) {
      Map.Entry node  = (Map.Entry)i.next();
      // Works on a copy so the id line is not added to the stored tags, and printing twice gives
      // the same text.
      List      lines = new LinkedList((List)node.getValue());
      lines.add(0, node.getKey());
      // A node with no tags gets no label, so dot shows its id. Id "Employee" with tag "worksFor"
      // gives label="Employee\nworksFor".
      aWriter.write("  " + quote((String)node.getKey()) +
                    attributes(lines.size() == 1 ? null : label(lines), mNodeColor, null) +
                    ";\n");
    }
    if (!mNamespaces.isEmpty())
      aWriter.write("  " + quote("namespaces") + attributes(label(mNamespaces), null, "box") +
                    ";\n");
    for (Iterator i = mEdges.iterator(); i.hasNext();)
      aWriter.write("  " + i.next() + ";\n");
    aWriter.write("}\n");
    aWriter.flush();
  }

  /**
   * The lines, each escaped, as one quoted label.
   */
  private static String label(List aLines) {
    String text = "";
    for (Iterator i = aLines.iterator(); i.hasNext();)
      text += escape((String)i.next()) + (i.hasNext() ? "\\n" : "");
    return "\"" + text + "\"";
  }

  private static String attributes(String aLabel, String aColor, String aShape) {
    String text = "";
    if (aShape != null)
      text += ", shape=" + aShape;
    if (aLabel != null)
      text += ", label=" + aLabel;
    if (aColor != null)
      text += ", color=" + quote(aColor);
    // The order is shape, label, colour. substring(2) drops the leading ", ", so a label and a
    // colour give [label="x", color="red"].
    return text.length() == 0 ? "" : " [" + text.substring(2) + "]";
  }

  private static String quote(String aId) {
    return "\"" + escape(aId) + "\"";
  }

  private static String escape(String aText) {
    // Each " becomes \" so it cannot end the quoted string; a"b is written as "a\"b".
    return aText.replace("\"", "\\\"");
  }
}
