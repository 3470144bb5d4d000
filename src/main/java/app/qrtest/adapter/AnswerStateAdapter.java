/*
 * Shows each question as a numbered row of up to five option circles, marking what was chosen and
 * whether it was right, from a list of Questions2 that is only read. On each bind,
 * onBindViewHolder first restores the default backgrounds the holder captured when it was created.
 * It then paints the chosen options red or green according to getIsCorrect, and calls
 * setOptionColor to mark the correct answer green after a wrong pick, or grey when the question
 * was not answered. Last, it decides whether the fifth circle is visible from hideOption5Flag and
 * the question's fifth option text.
 */
package app.qrtest.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.helpers.AppHelpers;
import app.helpers.ConverterUtils;
import com.elranex.android.R;
import com.elranex.android.testmodule.model.Questions2;

import java.util.List;

public class AnswerStateAdapter extends RecyclerView.Adapter {

    public List<Questions2> questions;
    /**
     * Set to "1" to hide the fifth option in every row; the constructor overwrites this default,
     * and the value must be non-null because binding calls equalsIgnoreCase on it.
     */
    public String hideOption5Flag = "0";

    public AnswerStateAdapter(Activity activity, List<Questions2> questions, String hideOption5Flag) {
        this.questions = questions;
        this.hideOption5Flag = hideOption5Flag;
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

    @SuppressLint({"UseCompatLoadingForDrawables", "SetTextI18n"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        AnswerStateViewHolder viewHolder = (AnswerStateViewHolder) holder;
        // Position is zero-based, so row 0 reads "Q. 1".
        viewHolder.questionNumber.setText(ConverterUtils.newStringBuilder("Q. ").append(position + 1).toString());
        // This must run before any colouring: holders are recycled, and without it a circle
        // painted for an earlier question would stay red or green here.
        viewHolder.resetBackgrounds();
        // Stays "yes" unless some chosen option belongs to a question whose getIsCorrect is 0.
        String ans = "yes";

        Questions2 questions2 = questions.get(position);
        if (questions2.getState().equalsIgnoreCase("answered")) {

            // a wrong choice is marked red and the correct answer is then shown in green
            for (int i = 0; i < questions2.getAnswers().size(); i++) {
                if (questions2.getAnswers().get(i).equalsIgnoreCase("1")) {
                    switch (i) {
                        case 0:
                            if (questions2.getIsCorrect() == 0) {
                                viewHolder.option1.setBackgroundResource(R.drawable.circle_qr_red_light);
                                ans = "no";
                            } else if (questions2.getIsCorrect() == 1) {
                                viewHolder.option1.setBackgroundResource(R.drawable.circle_qr_green_light);
                            }
                            break;
                        case 1:
                            if (questions2.getIsCorrect() == 0) {
                                viewHolder.option2.setBackgroundResource(R.drawable.circle_qr_red_light);
                                ans = "no";
                            } else if (questions2.getIsCorrect() == 1) {
                                viewHolder.option2.setBackgroundResource(R.drawable.circle_qr_green_light);
                            }
                            break;
                        case 2:
                            if (questions2.getIsCorrect() == 0) {
                                viewHolder.option3.setBackgroundResource(R.drawable.circle_qr_red_light);
                                ans = "no";
                            } else if (questions2.getIsCorrect() == 1) {
                                viewHolder.option3.setBackgroundResource(R.drawable.circle_qr_green_light);
                            }
                            break;
                        case 3:
                            if (questions2.getIsCorrect() == 0) {
                                viewHolder.option4.setBackgroundResource(R.drawable.circle_qr_red_light);
                                ans = "no";
                            } else if (questions2.getIsCorrect() == 1) {
                                viewHolder.option4.setBackgroundResource(R.drawable.circle_qr_green_light);
                            }
                            break;
                        case 4:
                            if (questions2.getIsCorrect() == 0) {
                                viewHolder.option5.setBackgroundResource(R.drawable.circle_qr_red_light);
                                ans = "no";
                            } else if (questions2.getIsCorrect() == 1) {
                                viewHolder.option5.setBackgroundResource(R.drawable.circle_qr_green_light);
                            }
                            break;
                    }
                }
            }

            // Example: answers ["0","1","0","0"], getIsCorrect 0 and getAnswer "3" paint option2
            // red and then option3 green. If the wrong pick and getAnswer point to the same
            // circle, green replaces red.
            if (ans.equalsIgnoreCase("no")) {
                setOptionColor(questions2, viewHolder, "green");
            }

        } else {
            // Unanswered rows, meaning any state other than "answered", get the correct answer
            // marked grey, and the other circles keep their default backgrounds.
            setOptionColor(questions2, viewHolder, "grey");
        }

        // Visibility is reset first because a recycled holder may have been hidden for an earlier
        // row; either check below can then hide it.
        viewHolder.option5.setVisibility(View.VISIBLE);
        if (hideOption5Flag.equalsIgnoreCase("1")) {
            viewHolder.option5.setVisibility(View.GONE);
        }
        if (questions2.getOption5() == null || questions2.getOption5().equalsIgnoreCase("")) {
            viewHolder.option5.setVisibility(View.GONE);
        }
    }

    /**
     * getAnswer counts from "1" while getAnswers indexes from 0, so answer "2" maps to option2,
     * the same circle as index 1. Only "1" to "4" are handled: any other value, "5" included,
     * paints nothing, and a null answer throws in the string switch. Any colour other than
     * "green", ignoring case, gives grey.
     */
    public final void setOptionColor(Questions2 questions, AnswerStateViewHolder viewHolder, String color) {
        switch (questions.getAnswer()) {
            case "1":
                if (!color.equalsIgnoreCase("green")) {
                    viewHolder.option1.setBackgroundResource(R.drawable.circle_qr_grey);
                } else {
                    viewHolder.option1.setBackgroundResource(R.drawable.circle_qr_green_light);
                }
                break;
            case "2":
                if (!color.equalsIgnoreCase("green")) {
                    viewHolder.option2.setBackgroundResource(R.drawable.circle_qr_grey);
                } else {
                    viewHolder.option2.setBackgroundResource(R.drawable.circle_qr_green_light);
                }
                break;
            case "3":
                if (!color.equalsIgnoreCase("green")) {
                    viewHolder.option3.setBackgroundResource(R.drawable.circle_qr_grey);
                } else {
                    viewHolder.option3.setBackgroundResource(R.drawable.circle_qr_green_light);
                }
                break;
            case "4":
                if (!color.equalsIgnoreCase("green")) {
                    viewHolder.option4.setBackgroundResource(R.drawable.circle_qr_grey);
                } else {
                    viewHolder.option4.setBackgroundResource(R.drawable.circle_qr_green_light);
                }
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = AppHelpers.inflateLayout(parent, R.layout.qr_test_options, parent, false);
        return new AnswerStateViewHolder(view);
    }

    public class AnswerStateViewHolder extends RecyclerView.ViewHolder {

        public TextView questionNumber;
        public TextView option1, option2, option3, option4, option5;
        /**
         * Backgrounds read from the freshly inflated layout, one per option in order, so that
         * resetBackgrounds can undo any colouring from an earlier bind.
         */
        private final Drawable[] defaultBackgrounds;

        public AnswerStateViewHolder(@NonNull View itemView) {
            super(itemView);

            questionNumber = itemView.findViewById(R.id.questNo);
            LinearLayout optionsContainer = itemView.findViewById(R.id.cvrParent);
            option1 = itemView.findViewById(R.id.tv1);
            option2 = itemView.findViewById(R.id.tv2);
            option3 = itemView.findViewById(R.id.tv3);
            option4 = itemView.findViewById(R.id.tv4);
            option5 = itemView.findViewById(R.id.tv5);
            defaultBackgrounds = new Drawable[]{option1.getBackground(), option2.getBackground(),
                    option3.getBackground(), option4.getBackground(), option5.getBackground()};
        }

        private void resetBackgrounds() {
            TextView[] options = {option1, option2, option3, option4, option5};
            for (int i = 0; i < options.length; i++) {
                options[i].setBackground(defaultBackgrounds[i]);
            }
        }
    }
}
