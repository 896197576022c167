/*
 * Orders tree nodes for traversal. collectNodes flattens a subtree into a list, and orderNodes
 * groups that list into rows by vertical overlap, sorts the rows, sorts each row with a
 * direction-dependent comparator and re-sorts the whole list. An expanded node's children are
 * ordered separately by a recursive orderNodes call, stored in a GroupMap under the node's key,
 * and spliced in after that node. The two methods recurse into each other, and groups are shared
 * state between them during one ordering.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

public abstract class TreeOrder {
   /**
    * Index 0 is built on the HORIZONTAL key and index 1 on the VERTICAL key, each wrapped in a
    * second KeyComparator; orderNodes picks index rtl ^ 1, so left-to-right uses index 1 and
    * right-to-left uses index 0.
    */
   public static final Comparator[] sortComparators;
   public static final NodeSet nodeSet = new NodeSet((byte)24);

   static {
      Comparator[] comparators = new Comparator[2];

      for(int index = 0; index < 2; ++index) {
         SortKeys key;
         if (index == 0) {
            key = SortKeys.HORIZONTAL;
         } else {
            key = SortKeys.VERTICAL;
         }

         KeyComparator keyComparator = new KeyComparator(key, (byte)6);
         comparators[index] = new KeyComparator(keyComparator, (byte)7);
      }

      sortComparators = comparators;
   }

   /**
    * Appends node, and the descendants of any node that is not expanded, to result; each expanded
    * node's children go into groups instead.
    */
   public static final void collectNodes(TreeNode node, ArrayList result, NodePredicate include, NodePredicate keepParent, GroupMap groups) {
      Object flag = node.properties.values.get(NodeKeys.expanded);
      // A missing expanded value counts as false.
      boolean expanded = (Boolean)(flag == null ? Boolean.FALSE : flag);
      // A node is added when it is expanded or accepted by keepParent, and include also accepts
      // it; keepParent is not called for an expanded node.
      if ((expanded || (Boolean)keepParent.invoke(node)) && (Boolean)include.invoke(node)) {
         result.add(node);
      }

      if (expanded) {
         // an expanded node orders its own children as a separate group
         groups.put(node.key, orderNodes(node, include, keepParent, TreeNode.childrenOf(7, node)));
      } else {
         // Children of a collapsed node are flattened into the same result list, so they are
         // ordered together with their ancestors' siblings.
         List children = TreeNode.childrenOf(7, node);
         int index = 0;

         for(int count = children.size(); index < count; ++index) {
            collectNodes((TreeNode)children.get(index), result, include, keepParent, groups);
         }
      }
   }

   /**
    * Returns the given children and their visible descendants in traversal order; node itself is
    * never added and is used only for its layout direction.
    */
   public static final ArrayList orderNodes(TreeNode node, NodePredicate include, NodePredicate keepParent, List children) {
      GroupMap defaults = DefaultGroups.EMPTY;
      GroupMap groups = new GroupMap();
      ArrayList collected = new ArrayList();
      int index = 0;

      for(int count = children.size(); index < count; ++index) {
         collectNodes((TreeNode)children.get(index), collected, include, keepParent, groups);
      }

      // rtl is 1 for right-to-left layout and 0 otherwise; it selects the in-row comparator.
      int rtl = node.layoutInfo.direction == Direction.Rtl ? 1 : 0;
      ArrayList rows = new ArrayList(collected.size() / 2);
      int lastNode = collected.size() - 1;
      if (lastNode >= 0) {
         int nodeIndex = 0;

         while(true) {
            TreeNode current = (TreeNode)collected.get(nodeIndex);
            grouped: {
               // The first node always opens a row; each later node joins the first row it
               // overlaps vertically.
               if (nodeIndex != 0) {
                  float top = current.bounds().top;
                  float bottom = current.bounds().bottom;
                  boolean emptyNode = top >= bottom;
                  int lastRow = rows.size() - 1;
                  if (lastRow >= 0) {
                     int rowIndex = 0;

                     while(true) {
                        Bounds rowBounds = (Bounds)((EqualizerPreset)rows.get(rowIndex)).bounds;
                        float rowTop = rowBounds.top;
                        float rowBottom = rowBounds.bottom;
                        // join the row when both are non-empty and overlap vertically
                        if (!emptyNode && !(rowTop >= rowBottom) && Math.max(top, rowTop) < Math.min(bottom, rowBottom)) {
                           // The row's vertical span shrinks to the overlap, so later nodes must
                           // overlap that narrower band; for example, a row spanning 0..100 and a
                           // node spanning 50..150 leave the row spanning 50..100.
                           Bounds merged = new Bounds(Math.max(rowBounds.left, 0.0F), Math.max(rowBounds.top, top), Math.min(rowBounds.right, Float.POSITIVE_INFINITY), Math.min(rowBottom, bottom));
                           // The replacement row shares the same node list, so the add on the next
                           // line reaches it.
                           rows.set(rowIndex, new EqualizerPreset(merged, ((EqualizerPreset)rows.get(rowIndex)).nodes));
                           ((List)((EqualizerPreset)rows.get(rowIndex)).nodes).add(current);
                           break grouped;
                        }

                        if (rowIndex == lastRow) {
                           break;
                        }

                        ++rowIndex;
                     }
                  }
               }

               // A node with zero or negative height, or one that overlaps no row, opens a new
               // single-node row.
               Bounds nodeBounds = current.bounds();
               rows.add(new EqualizerPreset(nodeBounds, CommonUtils.arrayListOf(new TreeNode[]{current})));
            }

            if (nodeIndex == lastNode) {
               break;
            }

            ++nodeIndex;
         }
      }

      // Rows are sorted by SortKeys.BOUNDS, then each row's nodes are sorted with the direction
      // comparator, and the rows are concatenated in that order.
      CollectionSorter.sortInPlace(rows, SortKeys.BOUNDS);
      ArrayList ordered = new ArrayList();
      Comparator comparator = sortComparators[rtl ^ 1];
      int rowCount = rows.size();

      for(int rowIndex = 0; rowIndex < rowCount; ++rowIndex) {
         EqualizerPreset row = (EqualizerPreset)rows.get(rowIndex);
         CollectionSorter.sortInPlace((List)row.nodes, comparator);
         ordered.addAll((Collection)row.nodes);
      }

      // The concatenated list is then sorted once more, as a whole, by OrderComparator.
      CollectionSorter.sortInPlace(ordered, new OrderComparator((byte)10));
      int position = 0;

      // splice each group's ordered children in after its parent
      while(position <= ordered.size() - 1) {
         // Lookup is by node key; a node whose key has no group is passed over.
         List group = (List)groups.get(((TreeNode)ordered.get(position)).key);
         if (group != null) {
            // A node with a group that keepParent rejects is removed, and the group takes its
            // place; otherwise the group goes right after it. position then skips the inserted
            // nodes. Example: [A, B], where A is kept and has group [a1, a2], becomes [A, a1, a2,
            // B], with position ending on B.
            if (!(Boolean)keepParent.invoke(ordered.get(position))) {
               ordered.remove(position);
            } else {
               ++position;
            }

            ordered.addAll(position, group);
            position += group.size();
         } else {
            ++position;
         }
      }

      return ordered;
   }
}
