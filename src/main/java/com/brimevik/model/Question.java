package com.brimevik.model;

/**
 * Element of Questions.Question; no caller reads its fields (Que_Ans_Form reads the JSON itself).
 */
public class Question {
}
