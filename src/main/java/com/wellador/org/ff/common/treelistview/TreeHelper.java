/*
 * Reads id, parent id and label from annotated fields of each bean by reflection, and builds one
 * Node per bean. It links each node to its parent by id. It then walks the tree from every root,
 * depth first, so each parent comes right before its subtree, and expands nodes down to the given
 * level. filterVisibleNodes later picks, in that same order, the nodes whose ancestors are all
 * expanded, and sets their arrow icons.
 */
package com.wellador.org.ff.common.treelistview;

import com.wellador.org.ff.common.treelistview.bean.Node;
import com.wellador.org.ff.common.treelistview.bean.TreeNodeId;
import com.wellador.org.ff.common.treelistview.bean.TreeNodeLabel;
import com.wellador.org.ff.common.treelistview.bean.TreeNodePid;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds tree nodes from beans whose fields carry @TreeNodeId, @TreeNodePid and @TreeNodeLabel,
 * and flattens the tree in display order.
 */
class TreeHelper {

    /** All nodes, parents before their children, expanded down to defaultExpandLevel. */
    static List<Node> getSortedNodes(List<?> datas, int defaultExpandLevel) throws IllegalArgumentException, IllegalAccessException {
        List<Node> result = new ArrayList<>();
        // Only parentless nodes start a walk. A node whose parent id matches no other node becomes
        // a root. Nodes linked in a parent cycle have no root, so they never enter the result.
        List<Node> nodes = convertToNodes(datas);
        for (Node node : nodes) {
            if (node.isRoot()) {
                addNode(result, node, defaultExpandLevel, 1);
            }
        }
        return result;
    }

    /** The nodes to show: roots and the children of expanded nodes. */
    static List<Node> filterVisibleNodes(List<Node> nodes) {
        List<Node> result = new ArrayList<>();
        for (Node node : nodes) {
            // The order of the full list is kept. Icons are set only on the nodes returned, each
            // from its current expand flag.
            if (node.isParentExpand()) {
                setNodeIcon(node);
                result.add(node);
            }
        }
        return result;
    }

    private static List<Node> convertToNodes(List<?> datas) throws IllegalArgumentException, IllegalAccessException {
        List<Node> nodes = new ArrayList<>();
        if (datas == null) {
            return nodes;
        }
        for (Object data : datas) {
            String id = null;
            String pId = null;
            String label = null;
            // Fields are read from the bean's class and then each superclass. If more than one
            // field has the same annotation, the value read last, from the highest class, wins.
            for (Class<?> c = data.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    if (f.getAnnotation(TreeNodeId.class) != null) {
                        f.setAccessible(true);
                        id = valueOf(f.get(data));
                    } else if (f.getAnnotation(TreeNodePid.class) != null) {
                        f.setAccessible(true);
                        pId = valueOf(f.get(data));
                    } else if (f.getAnnotation(TreeNodeLabel.class) != null) {
                        f.setAccessible(true);
                        label = valueOf(f.get(data));
                    }
                }
            }
            nodes.add(new Node(id, pId, label, data));
        }
        // Link each node to its parent by id.
        for (Node child : nodes) {
            for (Node parent : nodes) {
                // A child links to the first node in list order with a matching id, so duplicate
                // ids all gather their children under the first one. A null parent id never links.
                if (child != parent && child.getpId() != null && child.getpId().equals(parent.getId())) {
                    parent.getChildren().add(child);
                    child.setParent(parent);
                    break;
                }
            }
        }
        return nodes;
    }

    private static String valueOf(Object value) {
        return value == null ? null : String.valueOf(value);
    }

    private static void addNode(List<Node> result, Node node, int defaultExpandLevel, int currentLevel) {
        result.add(node);
        // Roots are at level 1 here. Example: with defaultExpandLevel 1, roots are expanded and
        // their children shown but closed; with 0, only the roots show.
        if (defaultExpandLevel >= currentLevel) {
            node.setExpand(true);
        }
        for (Node child : node.getChildren()) {
            addNode(result, child, defaultExpandLevel, currentLevel + 1);
        }
    }

    /** Nodes with children get an expand or collapse arrow; leaves get none. */
    private static void setNodeIcon(Node node) {
        if (node.isLeaf()) {
            node.setIcon(-1);
        } else {
            node.setIcon(node.isExpand() ? android.R.drawable.arrow_up_float : android.R.drawable.arrow_down_float);
        }
    }
}
