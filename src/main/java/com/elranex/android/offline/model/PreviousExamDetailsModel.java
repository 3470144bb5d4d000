/*
 * Holds a previous-exams response for Gson: a Boolean status, a message and, under the
 * "pexam_details" key, a list of per-exam result records. The static nested PreviousExamDetails
 * maps nineteen JSON keys onto String fields, covering identifiers, exam metadata, answer counts,
 * marks, rank and an answer sheet URL. Every value, counts and marks included, stays as received
 * text, so any arithmetic, sorting or comparison has to parse it first. Nothing here ties the
 * figures to each other; for example, correct plus wrong answers is never checked against the
 * total number of questions.
 */
package com.elranex.android.offline.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PreviousExamDetailsModel {
    @SerializedName("status")
    private Boolean status;
    @SerializedName("message")
    private String message;
    /**
     * Bound to "pexam_details" rather than the "data" key that several other models in this
     * package use. The list is null if that key is missing.
     */
    @SerializedName("pexam_details")
    private ArrayList<PreviousExamDetails> previousExamDetailsArrayList;

    /**
     * Stores status, message and the list reference as given, without copying the list.
     */
    public PreviousExamDetailsModel(Boolean status, String message, ArrayList<PreviousExamDetails> previousExamDetailsArrayList) {
        this.status = status;
        this.message = message;
        this.previousExamDetailsArrayList = previousExamDetailsArrayList;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns the same list the model holds, so removing or adding entries through it changes this
     * model.
     */
    public ArrayList<PreviousExamDetails> getPreviousExamDetailsArrayList() {
        return previousExamDetailsArrayList;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPreviousExamDetailsArrayList(ArrayList<PreviousExamDetails> previousExamDetailsArrayList) {
        this.previousExamDetailsArrayList = previousExamDetailsArrayList;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    /**
     * Static nested, so instances exist without an outer model. No no-argument constructor is
     * declared, so creating one by hand requires all nineteen values.
     */
    public static class PreviousExamDetails {
        /**
         * Bound to the JSON key "rid". Its accessors are named getrId and setrId.
         */
        @SerializedName("rid")
        private String rId;
        @SerializedName("exam_id")
        private String examId;
        @SerializedName("reg_no")
        private String regNo;
        @SerializedName("user_mobile")
        private String userMobile;
        @SerializedName("exam_name")
        private String examName;
        @SerializedName("exam_date")
        private String examDate;
        @SerializedName("exam_location")
        private String examLocation;
        @SerializedName("exam_status")
        private String examStatus;
        /**
         * correctAns and wrongAns hold answer counts as text. Summing them needs Integer.parseInt
         * on each, which throws NumberFormatException on null or empty input.
         */
        @SerializedName("correct_ans")
        private String correctAns;
        @SerializedName("wrong_ans")
        private String wrongAns;
        /**
         * correctAnsMarks and wrongAnsMarks are separate Strings, and nothing here derives
         * totalMarks from them, so the server's total is kept exactly as sent.
         */
        @SerializedName("correct_ans_marks")
        private String correctAnsMarks;
        @SerializedName("wrong_ans_marks")
        private String wrongAnsMarks;
        /**
         * totalQuestion is text as well, so a percentage such as 18 correct of 20 questions needs
         * both values parsed first, giving 18 / 20 = 0.9.
         */
        @SerializedName("total_question")
        private String totalQuestion;
        @SerializedName("total_marks")
        private String totalMarks;
        /**
         * rank arrives as text, so comparing two ranks as Strings orders "10" before "9". Parse
         * each to int to sort them numerically.
         */
        @SerializedName("rank")
        private String rank;
        /**
         * A single String rather than a nested object or list, so any per-subject breakdown stays
         * in whatever text form the server sends.
         */
        @SerializedName("subject_wise_marks")
        private String subjectWiseMarks;
        /**
         * createdAt and deletedAt are plain text timestamps with no parsing. This class never
         * reads deletedAt to filter records.
         */
        @SerializedName("created_at")
        private String createdAt;
        @SerializedName("deleted_at")
        private String deletedAt;
        /**
         * Stored as text. This class neither validates nor opens the URL.
         */
        @SerializedName("answer_sheet_url")
        private String answerSheetUrl;

        /**
         * Takes all nineteen values in field declaration order. Since every parameter is a String,
         * a misplaced argument still compiles, so callers must follow this order exactly.
         */
        public PreviousExamDetails(String rId, String examId, String regNo, String userMobile, String examName, String examDate, String examLocation, String examStatus, String correctAns, String wrongAns, String correctAnsMarks, String wrongAnsMarks, String totalQuestion, String totalMarks, String rank, String subjectWiseMarks, String createdAt, String deletedAt, String answerSheetUrl) {
            this.rId = rId;
            this.examId = examId;
            this.regNo = regNo;
            this.userMobile = userMobile;
            this.examName = examName;
            this.examDate = examDate;
            this.examLocation = examLocation;
            this.examStatus = examStatus;
            this.correctAns = correctAns;
            this.wrongAns = wrongAns;
            this.correctAnsMarks = correctAnsMarks;
            this.wrongAnsMarks = wrongAnsMarks;
            this.totalQuestion = totalQuestion;
            this.totalMarks = totalMarks;
            this.rank = rank;
            this.subjectWiseMarks = subjectWiseMarks;
            this.createdAt = createdAt;
            this.deletedAt = deletedAt;
            this.answerSheetUrl = answerSheetUrl;
        }

        public String getAnswerSheetUrl() {
            return answerSheetUrl;
        }

        public String getCorrectAns() {
            return correctAns;
        }

        public String getCorrectAnsMarks() {
            return correctAnsMarks;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getDeletedAt() {
            return deletedAt;
        }

        public String getExamDate() {
            return examDate;
        }

        public String getExamId() {
            return examId;
        }

        public String getExamLocation() {
            return examLocation;
        }

        public String getExamName() {
            return examName;
        }

        public String getExamStatus() {
            return examStatus;
        }

        public String getRank() {
            return rank;
        }

        public String getRegNo() {
            return regNo;
        }

        public String getSubjectWiseMarks() {
            return subjectWiseMarks;
        }

        public String getTotalMarks() {
            return totalMarks;
        }

        public String getTotalQuestion() {
            return totalQuestion;
        }

        public String getUserMobile() {
            return userMobile;
        }

        public String getWrongAns() {
            return wrongAns;
        }

        public String getWrongAnsMarks() {
            return wrongAnsMarks;
        }

        public String getrId() {
            return rId;
        }

        public void setAnswerSheetUrl(String answerSheetUrl) {
            this.answerSheetUrl = answerSheetUrl;
        }

        public void setCorrectAns(String correctAns) {
            this.correctAns = correctAns;
        }

        public void setCorrectAnsMarks(String correctAnsMarks) {
            this.correctAnsMarks = correctAnsMarks;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public void setDeletedAt(String deletedAt) {
            this.deletedAt = deletedAt;
        }

        public void setExamDate(String examDate) {
            this.examDate = examDate;
        }

        public void setExamId(String examId) {
            this.examId = examId;
        }

        public void setExamLocation(String examLocation) {
            this.examLocation = examLocation;
        }

        public void setExamName(String examName) {
            this.examName = examName;
        }

        public void setExamStatus(String examStatus) {
            this.examStatus = examStatus;
        }

        public void setRank(String rank) {
            this.rank = rank;
        }

        public void setRegNo(String regNo) {
            this.regNo = regNo;
        }

        public void setSubjectWiseMarks(String subjectWiseMarks) {
            this.subjectWiseMarks = subjectWiseMarks;
        }

        public void setTotalMarks(String totalMarks) {
            this.totalMarks = totalMarks;
        }

        public void setTotalQuestion(String totalQuestion) {
            this.totalQuestion = totalQuestion;
        }

        public void setUserMobile(String userMobile) {
            this.userMobile = userMobile;
        }

        public void setWrongAns(String wrongAns) {
            this.wrongAns = wrongAns;
        }

        public void setWrongAnsMarks(String wrongAnsMarks) {
            this.wrongAnsMarks = wrongAnsMarks;
        }

        public void setrId(String rId) {
            this.rId = rId;
        }
    }
}
