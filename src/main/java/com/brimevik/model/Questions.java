/*
 * Holds a list of Question objects; Gson reads it from the key "Question", with a capital Q to
 * match the field name.
 */
package com.brimevik.model;

import java.util.ArrayList;

public class Questions {

    ArrayList<Question> Question;


    public ArrayList<Question> getQuestion() {
        return Question;
    }

    public void setQuestion( ArrayList<Question> question) {
        Question = question;
    }

}
