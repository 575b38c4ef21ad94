/*
 * A mutable holder for three strings, with a getter and a setter for each; nothing checks the
 * values, so null is kept.
 */
package com.example.g150t.bandenglicai.fragment;

public class StringTriple{
        private String first;
        private String second;
        private String Third;

        public StringTriple(String first, String second, String third) {
            this.first = first;
            this.second = second;
            // The third value is stored in the capitalized field Third, so no this. prefix is
            // needed to tell it apart from the parameter.
            Third = third;
        }

        public String getFirst() {
            return first;
        }

        public void setFirst(String first) {
            this.first = first;
        }

        public String getSecond() {
            return second;
        }

        public void setSecond(String second) {
            this.second = second;
        }

        public String getThird() {
            return Third;
        }

        public void setThird(String third) {
            Third = third;
        }
}
