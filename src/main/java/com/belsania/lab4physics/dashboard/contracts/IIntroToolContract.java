/*
 * Declares a tool intro view that renders data from two int ids, opens a tool from two Class
 * objects and shows a result by title; EMPTY ignores every call.
 */
package com.belsania.lab4physics.dashboard.contracts;

public interface IIntroToolContract {
    IIntroToolContract EMPTY = new IIntroToolContract(){

        @Override
        public void renderData(int idDescription, int idImages) {

        }

        @Override
        public void gotoTool(Class xml, Class clase) {

        }

        @Override
        public void gotoResult(String title) {

        }
    };

    void renderData(int idDescription, int idImages);
    void gotoTool(Class xml, Class clase);
    void gotoResult(String title);
}
