/*
 * Gson-mapped model of one exam question and the answer and click state that callers set on it.
 * The outer class carries the stem, options, answer indices, user answer, scores and flags. Its
 * lists hold sub-questions (questionsData), option rows (setIsOnclickItem), alternative solutions
 * (manySolution) and courses (course). Fields with @SerializedName bind to the snake_case key; the
 * rest bind to a key equal to the field name. questionsData and setIsOnclickItem both implement
 * ItemsOnclickItem, and each list setter stores, and each list getter returns, the caller's own
 * list.
 */
package com.velvanex.mbaexamlib.mvp.modle.sat;

import com.google.gson.annotations.SerializedName;
import com.velvanex.mbaexamlib.mvp.interfaces.ItemsOnclickItem;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization walks every instance field, including the nested lists, so any element type
 * added there must also be Serializable; all four nested types implement it.
 */
public class QuestionsItemsBean implements Serializable {
    /**
     * Text form of the type, from "quest_type_str"; the int questType comes from "quest_type",
     * while types and topicType are further fields that are set independently.
     */
    @SerializedName("quest_type_str")
    private String mQuestTypeStr;  //题目类型
    private int types;
    @SerializedName("is_grasp")
    private int isGrasp;   //掌握程度
    /**
     * Has no annotation, so it binds to a "viewTime" key; each questionsData keeps its own
     * viewTime.
     */
    private int viewTime;   //看视频的时长
    private String point;
    /**
     * Sub-questions. questionsData is a non-static inner class, so code outside this class creates
     * one as question.new questionsData(), and each element keeps a reference to that question.
     */
    private List<questionsData> questions;
    /**
     * Option rows. setIsOnclickItem is static, so rows can be built with a plain new and hold no
     * reference back to the question.
     */
    private List<setIsOnclickItem> optionItem;//选项
    private String question;//题干
    private String source;  //来源
    /**
     * Text from "user_answer". It is not linked to useranswer, which has no annotation and binds
     * to a "useranswer" key, and no method copies one into the other.
     */
    @SerializedName("user_answer")
    private String userAnswerNewAdd;
    @SerializedName("user_score")
    private String userScoreNew;
    /**
     * Int from "user_isRight", kept apart from isRight and isRightNumber; no accessor here derives
     * any of them from another.
     */
    @SerializedName("user_isRight")
    private int isRightNew;
    /**
     * Indices from "user_answers_idx"; answers holds the ones from "answers_idx", and the two
     * lists are set independently.
     */
    @SerializedName("user_answers_idx")
    private List<Integer> myAnswers;
    /**
     * From "topic_type"; each sub-question reads the same key into its own topicType.
     */
    @SerializedName("topic_type")
    private String topicType;
    @SerializedName("video_id")
    private int videoId;    //视频id
    @SerializedName("error_likely_answer")
    private String errorLikelyAnswer;  //分析案例
    private String description; //  描述
    @SerializedName("quest_type")
    private int questType;
    /**
     * Int from "is_collect"; the static flags in MyCollectBean are separate, and nothing here
     * reads or writes them.
     */
    @SerializedName("is_collect")
    private int isCollect;
    /**
     * The element type manySolution is also a non-static inner class, so each element carries a
     * reference to its enclosing question.
     */
    @SerializedName("many_solution")
    private List<manySolution> manySolution;
    @SerializedName("share_url")
    private String shareUrl;
    @SerializedName("answers_idx")
    private List<Integer> answers;
    @SerializedName("subject_id")
    private int subjectId;
    private List<String> items;        //A B CD
    private String accuracy;          //正确率
    /**
     * Boolean click flag for the whole question, distinct from isOnclickListItem, which is a list
     * of Integers bound by its field name.
     */
    private boolean isOnclick;//列表item是否被点击
    private List<Integer> isOnclickListItem; //是否选中选项
    private int record;
    private String useranswer;  //用户回答
    private int id;
    private String sulution;//答案解析
    /**
     * Read and written through two accessor pairs, isRight()/setRight() and
     * getIsRight()/setIsRight(). Nested questionsData.selectState() does not read it.
     */
    private int isRight;//记录选中的答案 是否选择正确
    /**
     * answer (a String) and answers (a List<Integer>) are separate fields; setting one leaves the
     * other as it was.
     */
    private String answer;//答案
    /**
     * The int behind getSetSocre/setSetSocre. isSetScore is the boolean behind
     * isSetScore/setSetScore, and score is the String behind getScore/setScore.
     */
    private int setSocre;
    /**
     * Has no initializer, so it starts at 0, whereas the field of the same name in questionsData
     * starts at -1.
     */
    private int isRightNumber;
    private String score;//设置的分数
    private boolean isSetScore;
    /**
     * From "topic_index"; each questionsData reads the same key into its own topicIndex.
     */
    @SerializedName("topic_index")
    private int topicIndex;
    /**
     * List of the inner course type; when the JSON has no "course" key, it stays null until
     * setCourse runs.
     */
    private List<course> course;
    /**
     * Bound by name to an "outVpPosiiton" key; questionsData holds a separate copy that this
     * getter never reads.
     */
    private int outVpPosiiton;//外层vp的位置
    private boolean iSQuery;//是否查询

    /**
     * Alternative solution entry holding content text, an image string and a username, plus
     * questionId from "question_id". The class is non-static, so a new instance needs an enclosing
     * question.
     */
    public class manySolution implements Serializable {

        @SerializedName("question_id")
        private int questionId;
        private String content;
        private String image;
        private String username;

        public int getQuestionId() {
            return questionId;
        }

        public void setQuestionId(int questionId) {
            this.questionId = questionId;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }

    public String getmQuestTypeStr() {
        return mQuestTypeStr;
    }

    public void setmQuestTypeStr(String mQuestTypeStr) {
        this.mQuestTypeStr = mQuestTypeStr;
    }

    public int getTypes() {
        return types;
    }

    public void setTypes(int types) {
        this.types = types;
    }

    public int getIsGrasp() {
        return isGrasp;
    }

    public void setIsGrasp(int isGrasp) {
        this.isGrasp = isGrasp;
    }

    public int getViewTime() {
        return viewTime;
    }

    public void setViewTime(int viewTime) {
        this.viewTime = viewTime;
    }

    /**
     * Returns the stored list itself, not a copy; it is null when the JSON lacked "many_solution"
     * and no setter has run.
     */
    public List<QuestionsItemsBean.manySolution> getManySolution() {
        return manySolution;
    }

    public void setManySolution(List<QuestionsItemsBean.manySolution> manySolution) {
        this.manySolution = manySolution;
    }

    /**
     * Declared among the accessors; with no annotation it binds to a "peekType" key and defaults
     * to 0.
     */
    private int peekType;

    public int getPeekType() {
        return peekType;
    }

    public void setPeekType(int peekType) {
        this.peekType = peekType;
    }

    public String getTopicType() {
        return topicType;
    }

    public void setTopicType(String topicType) {
        this.topicType = topicType;
    }

    public String getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(String accuracy) {
        this.accuracy = accuracy;
    }

    public String getErrorLikelyAnswer() {
        return errorLikelyAnswer;
    }

    public void setErrorLikelyAnswer(String errorLikelyAnswer) {
        this.errorLikelyAnswer = errorLikelyAnswer;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getVideoId() {
        return videoId;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public String getUserScoreNew() {
        return userScoreNew;
    }

    public void setUserScoreNew(String userScoreNew) {
        this.userScoreNew = userScoreNew;
    }

    public int getIsRightNew() {
        return isRightNew;
    }

    public void setIsRightNew(int isRightNew) {
        this.isRightNew = isRightNew;
    }

    public String getUserAnswerNewAdd() {
        return userAnswerNewAdd;
    }

    public void setUserAnswerNewAdd(String userAnswerNewAdd) {
        this.userAnswerNewAdd = userAnswerNewAdd;
    }

    public List<Integer> getMyAnswers() {
        return myAnswers;
    }

    public void setMyAnswers(List<Integer> myAnswers) {
        this.myAnswers = myAnswers;
    }

    public int getOutVpPosiiton() {
        return outVpPosiiton;
    }

    public void setOutVpPosiiton(int outVpPosiiton) {
        this.outVpPosiiton = outVpPosiiton;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    /**
     * The outer question's query flag; questionsData has its own iSQuery behind accessors with the
     * same names.
     */
    public boolean isiSQuery() {
        return iSQuery;
    }

    public void setiSQuery(boolean iSQuery) {
        this.iSQuery = iSQuery;
    }

    /**
     * Non-static inner class for one sub-question. Its fields shadow the same-named outer fields
     * (id, answers, items, answer, accuracy, score and more), so every accessor here reads this
     * object's own copy, and selectState() returns its own selectStateId. Serializing one also
     * writes its enclosing question.
     */
    public class questionsData implements Serializable, ItemsOnclickItem {
        @SerializedName("topic_index")
        private int topicIndex;
        private int id;
        /**
         * Int read by both getIsright and isIsright and written by setIsright; the interface
         * method isRight() ignores it.
         */
        private int isright;
        @SerializedName("answers_idx")
        private List<Integer> answers;
        /**
         * Id from "quest_id", held apart from id, which binds to an "id" key.
         */
        @SerializedName("quest_id")
        private int questId;
        private List<String> items;
        private String explain;
        /**
         * Changed only by setChecked; the interface method setOnclickItem leaves it untouched.
         */
        private boolean isChecked;//是否选中
        private int selectStateId;//答案状态 对 错
        /**
         * One of three user-answer strings here: userAnswerData and useranswer bind by field name,
         * and userAnswerNewAdd binds to "user_answer"; none is ever copied into another.
         */
        private String userAnswerData;
        private String useranswer;  //用户回答
        private boolean isOnclick;//列表item是否被点击
        /**
         * Options of this sub-question, separate from the outer question's optionItem list.
         */
        private List<setIsOnclickItem> optionItem;
        private int outVpPosiiton;
        private String source;

        private int isRightNumber=-1;

        /**
         * Reads the isGrasp declared further down, which is package-private rather than private
         * but is still bound to "is_grasp".
         */
        public int getIsGrasp() {
            return isGrasp;
        }

        public void setIsGrasp(int isGrasp) {
            this.isGrasp = isGrasp;
        }

        public int getViewTime() {
            return viewTime;
        }

        public void setViewTime(int viewTime) {
            this.viewTime = viewTime;
        }

        @SerializedName("is_grasp")
        int isGrasp;   //掌握程度
        private int viewTime;   //看视频的时长
        @SerializedName("user_answer")
        private String userAnswerNewAdd;
        @SerializedName("user_score")
        private String userScoreNew;
        @SerializedName("user_answers_idx")
        private List<Integer> myAnswers;
        @SerializedName("topic_type")
        private String topicType;
        @SerializedName("error_likely_answer")
        private String errorLikelyAnswer;  //分析案例
        @SerializedName("user_isRight")
        private int isRightNew;//用户是否回答正确
        /**
         * Stem of the sub-question, from "small_question"; the outer stem is held in question.
         */
        @SerializedName("small_question")
        private String smallQuestion;//题干

        /**
         * Score text of the sub-question; getScore and setScore here never touch the outer score.
         */
        private String score;

        public String getTopicType() {
            return topicType;
        }

        public void setTopicType(String topicType) {
            this.topicType = topicType;
        }

        public String getAccuracy() {
            return accuracy;
        }

        public void setAccuracy(String accuracy) {
            this.accuracy = accuracy;
        }

        /**
         * Declared after its accessors; field order has no effect on Java access or on Gson key
         * binding.
         */
        private String accuracy;          //正确率

        public String getErrorLikelyAnswer() {
            return errorLikelyAnswer;
        }

        public void setErrorLikelyAnswer(String errorLikelyAnswer) {
            this.errorLikelyAnswer = errorLikelyAnswer;
        }

        public String getUserScoreNew() {
            return userScoreNew;
        }

        public void setUserScoreNew(String userScoreNew) {
            this.userScoreNew = userScoreNew;
        }

        public int getIsRightNew() {
            return isRightNew;
        }

        public void setIsRightNew(int isRightNew) {
            this.isRightNew = isRightNew;
        }

        public String getUserAnswerNewAdd() {
            return userAnswerNewAdd;
        }

        public void setUserAnswerNewAdd(String userAnswerNewAdd) {
            this.userAnswerNewAdd = userAnswerNewAdd;
        }

        public List<Integer> getMyAnswers() {
            return myAnswers;
        }

        public void setMyAnswers(List<Integer> myAnswers) {
            this.myAnswers = myAnswers;
        }

        public List<setIsOnclickItem> getOptionItem() {
            return optionItem;
        }

        public void setOptionItem(List<setIsOnclickItem> optionItem) {
            this.optionItem = optionItem;
        }

        /**
         * Returns the same value as isIsright, since both read isright.
         */
        public int getIsright() {
            return isright;
        }

        public int getOutVpPosiiton() {
            return outVpPosiiton;
        }

        public void setOutVpPosiiton(int outVpPosiiton) {
            this.outVpPosiiton = outVpPosiiton;
        }

        /**
         * Returns the sub-question's answer field declared just below, not the outer answer.
         */
        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        private String answer;//答案

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        /**
         * Sub-question click flag; the outer isOnclick() reads a different field.
         */
        public boolean isOnclick() {
            return isOnclick;
        }

        public void setOnclick(boolean onclick) {
            isOnclick = onclick;
        }

        public int getIsRightNumber() {
            return isRightNumber;
        }

        public void setIsRightNumber(int isRightNumber) {
            this.isRightNumber = isRightNumber;
        }

        public String getUseranswer() {
            return useranswer;
        }

        public void setUseranswer(String useranswer) {
            this.useranswer = useranswer;
        }

        public boolean isiSQuery() {
            return iSQuery;
        }

        public void setiSQuery(boolean iSQuery) {
            this.iSQuery = iSQuery;
        }

        public int getTopicIndex() {
            return topicIndex;
        }

        public void setTopicIndex(int topicIndex) {
            this.topicIndex = topicIndex;
        }

        public String getSmallQuestion() {
            return smallQuestion;
        }

        public void setSmallQuestion(String smallQuestion) {
            this.smallQuestion = smallQuestion;
        }

        private boolean iSQuery;//是否查询

        public int getSelectStateId() {
            return selectStateId;
        }

        public void setSelectStateId(int selectStateId) {
            this.selectStateId = selectStateId;
        }

        public String getUserAnswerData() {
            return userAnswerData;
        }

        public void setUserAnswerData(String userAnswerData) {
            this.userAnswerData = userAnswerData;
        }

        // 答案状态取本小题的 selectStateId
        @Override
        public int selectState() {
            return selectStateId;
        }

        /**
         * The only writer of isChecked; the interface isChecked() reads it back.
         */
        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public int isIsright() {
            return isright;
        }

        public void setIsright(int right) {
            isright = right;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getQuestId() {
            return questId;
        }

        public void setQuestId(int questId) {
            this.questId = questId;
        }

        /**
         * Option labels of this sub-question, not the outer items list.
         */
        public List<String> getItems() {
            return items;
        }

        public void setItems(List<String> items) {
            this.items = items;
        }

        public String getExplain() {
            return explain;
        }

        public void setExplain(String explain) {
            this.explain = explain;
        }

        /**
         * This sub-question's "answers_idx" list, returned by reference.
         */
        public List<Integer> getAnswers() {
            return answers;
        }

        public void setAnswers(List<Integer> answers) {
            this.answers = answers;
        }

        @Override
        public boolean isChecked() {
            return isChecked;
        }

        /**
         * Empty override: selecting a sub-question through ItemsOnclickItem changes nothing, so
         * selection must go through setChecked.
         */
        @Override
        public void setOnclickItem(boolean checked) {
        }

        /**
         * Always returns false for a sub-question, whatever isright or isRightNew hold.
         */
        @Override
        public boolean isRight() {
            return false;
        }
    }

    /**
     * Option row whose four ItemsOnclickItem methods are all backed by fields: mChecked for the
     * checked state, isRight for correctness and selectStateId for selectState.
     */
    public static class setIsOnclickItem implements ItemsOnclickItem, Serializable {
        private String name;
        private int userId;
        private int selectStateId;//答案状态 对 错
        /**
         * One flag under two naming styles: setmChecked and setOnclickItem both write it, and
         * ismChecked and isChecked both read it.
         */
        private boolean mChecked;
        /**
         * Written only by setRight and read only through the interface isRight().
         */
        private boolean isRight;
        private String questionAnswer;

        public String getQuestionAnswer() {
            return questionAnswer;
        }

        public void setQuestionAnswer(String questionAnswer) {
            this.questionAnswer = questionAnswer;
        }

        public int getSelectStateId() {
            return selectStateId;
        }

        public void setSelectStateId(int selectStateId) {
            this.selectStateId = selectStateId;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setRight(boolean right) {
            isRight = right;
        }

        public boolean ismChecked() {
            return mChecked;
        }

        public void setmChecked(boolean mChecked) {
            this.mChecked = mChecked;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public void setOnclickItem(boolean checked) {
            mChecked = checked;
        }

        @Override
        public boolean isChecked() {
            return mChecked;
        }

        @Override
        public boolean isRight() {
            return isRight;
        }

        @Override
        public int selectState() {
            return selectStateId;
        }
    }

    /**
     * Course attached to the question. Like manySolution, it is non-static; buyNumber is a String,
     * so a numeric "buy_number" arrives as its text.
     */
    public class course implements Serializable {

        private int id;
        private int setmeal;
        @SerializedName("course_name")
        private String courseName;
        @SerializedName("min_thumb")
        private String minThumb;
        @SerializedName("buy_number")
        private String buyNumber;
        private String remark;
        @SerializedName("video_name")
        private String videoName;

        public String getVideoName() {
            return videoName;
        }

        public void setVideoName(String videoName) {
            this.videoName = videoName;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getSetmeal() {
            return setmeal;
        }

        public void setSetmeal(int setmeal) {
            this.setmeal = setmeal;
        }

        public String getBuyNumber() {
            return buyNumber;
        }

        public void setBuyNumber(String buyNumber) {
            this.buyNumber = buyNumber;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public String getMinThumb() {
            return minThumb;
        }

        public void setMinThumb(String minThumb) {
            this.minThumb = minThumb;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }

    /**
     * Returns the list itself; it is null until the JSON or setIsOnclickListItem supplies one.
     */
    public List<Integer> getIsOnclickListItem() {
        return isOnclickListItem;
    }

    public void setIsOnclickListItem(List<Integer> isOnclickListItem) {
        this.isOnclickListItem = isOnclickListItem;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public boolean isOnclick() {
        return isOnclick;
    }

    public void setOnclick(boolean onclick) {
        isOnclick = onclick;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    /**
     * Returns the live list, so adding or removing elements changes this question's sub-questions
     * directly.
     */
    public List<QuestionsItemsBean.questionsData> getQuestions() {
        return questions;
    }

    public void setQuestions(List<QuestionsItemsBean.questionsData> questions) {
        this.questions = questions;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getUseranswer() {
        return useranswer;
    }

    public void setUseranswer(String useranswer) {
        this.useranswer = useranswer;
    }

    public int isRight() {
        return isRight;
    }

    public void setRight(int right) {
        isRight = right;
    }

    public boolean isSetScore() {
        return isSetScore;
    }

    public void setSetScore(boolean setScore) {
        isSetScore = setScore;
    }

    public int getSetSocre() {
        return setSocre;
    }

    public void setSetSocre(int setSocre) {
        this.setSocre = setSocre;
    }


    public int getIsRightNumber() {
        return isRightNumber;
    }

    public void setIsRightNumber(int isRightNumber) {
        this.isRightNumber = isRightNumber;
    }

    public int getTopicIndex() {
        return topicIndex;
    }

    public void setTopicIndex(int topicIndex) {
        this.topicIndex = topicIndex;
    }

    public List<course> getCourse() {
        return course;
    }

    public void setCourse(List<course> course) {
        this.course = course;
    }

    public int getIsRight() {
        return isRight;
    }

    public void setIsRight(int isRight) {
        this.isRight = isRight;
    }

    /**
     * The outer option list; a sub-question's options come from questionsData.getOptionItem.
     */
    public List<setIsOnclickItem> getOptionItem() {
        return optionItem;
    }

    public void setOptionItem(List<setIsOnclickItem> optionItem) {
        this.optionItem = optionItem;
    }

    /**
     * The outer question id; sub-questions report theirs through questionsData.getId and
     * getQuestId.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getRecord() {
        return record;
    }

    public void setRecord(int record) {
        this.record = record;
    }

    public String getSulution() {
        return sulution;
    }

    public void setSulution(String sulution) {
        this.sulution = sulution;
    }

    /**
     * Outer option labels, returned by reference.
     */
    public List<String> getItems() {
        return items;
    }

    public void setItems(List<String> items) {
        this.items = items;
    }

    public int getQuestType() {
        return questType;
    }

    public void setQuestType(int questType) {
        this.questType = questType;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    /**
     * Returns the "answers_idx" list itself; the "user_answers_idx" list comes from getMyAnswers.
     */
    public List<Integer> getAnswers() {
        return answers;
    }

    public void setAnswers(List<Integer> answers) {
        this.answers = answers;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    /**
     * Text from "share_url", or null when that key is absent.
     */
    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }
}
