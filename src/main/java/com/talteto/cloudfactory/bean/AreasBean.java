/*
 * Three-level region tree whose public snake_case fields mirror the JSON keys in the sample
 * comments: provinces hold cities, cities hold districts, and each node points to its parent
 * through parent_id.
 */
package com.talteto.cloudfactory.bean;

import java.util.List;

public class AreasBean {


    /**
     * id : 2
     * name : 江苏省
     * parent_id : 0
     * is_hot : 1
     * children : [{"id":1,"name":"南京市","parent_id":2,"is_hot":1,"children":[{"id":8,"name":"玄武区","parent_id":1,"is_hot":0}]}]
     */

    public int id;
    public String name;
    /**
     * 0 at the top level in the sample.
     */
    public int parent_id;
    public int is_hot;
    public List<ChildrenBeanX> children;

    public static class ChildrenBeanX {
        /**
         * id : 1
         * name : 南京市
         * parent_id : 2
         * is_hot : 1
         * children : [{"id":8,"name":"玄武区","parent_id":1,"is_hot":0}]
         */

        public int id;
        public String name;
        public int parent_id;
        public int is_hot;
        public List<ChildrenBean> children;

        /**
         * Innermost level; it has no children list, so the tree stops at three levels.
         */
        public static class ChildrenBean {
            /**
             * id : 8
             * name : 玄武区
             * parent_id : 1
             * is_hot : 0
             */

            public int id;
            public String name;
            public int parent_id;
            public int is_hot;
        }
    }
}
