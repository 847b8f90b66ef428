/*
 * Converts step models, grouped under numeric string keys, into teaching-flow entries with their
 * exercises. Keys are visited in numeric order and key 0 is skipped. Each type "13" model starts a
 * new entry, and the models after it are folded into ExerciseInfo objects. A model with practice
 * group "1" opens a question, group "4" models become topic expansions and other models become
 * answers. groupConsecutiveExercises separately folds runs of type "11" exercises into wrappers.
 */
package app.teaching;

import com.galredex.pbook.activity.courseactivity.tflow.flow.bean.TeachingFlowBean;
import com.galredex.pbook.activity.courseactivity.videointeractive.bean.ExerciseInfo;
import com.galredex.pbook.activity.courseactivity.videointeractive.bean.ExerciseInfo.AnswerBean;
import com.galredex.pbook.activity.courseactivity.videointeractive.bean.ExerciseInfo.TopicExpand;
import com.galredex.pbook.bean.course.Stepmodelinfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import app.util2.FormatUtils;

public class TeachingFlowBuilder {
    /**
     * Every key goes through Integer.parseInt, so a non-numeric key throws NumberFormatException.
     * tip and translation are copied onto every entry.
     */
    public static List<TeachingFlowBean> buildTeachingFlows(HashMap<String, List<Stepmodelinfo>> flows, String tip, String translation) {
        List<TeachingFlowBean> teachingflow = new ArrayList<TeachingFlowBean>();
        //sort key
        List<Integer> keyList = new ArrayList<Integer>();
        for (String keyStr : flows.keySet()) {
            keyList.add(Integer.parseInt(keyStr));
        }
        // Sorting the parsed numbers puts key 10 after key 2, which string order would not do.
        Collections.sort(keyList);

        for (int key : keyList) {
            if ("0".equals(java.lang.Integer.toString(key))) {
                continue;
            }
            // The lookup uses the number turned back into text, so a key written "01" is looked up
            // as "1" and is found only if that key also exists.
            List<Stepmodelinfo> flow = flows.get(java.lang.Integer.toString(key));
            if (flow == null || flow.size() == 0) {
                continue;
            }

            // 按照type添加练习分隔符。
            List<Stepmodelinfo> flow13Sep = new ArrayList<Stepmodelinfo>();
            // An empty separator model with practice group "1" is inserted before each type 13
            // model that follows a non-13 model. The separator closes the question still being
            // collected. Example: [13, q1, a, q2, b] keeps its order, and the separator is added
            // only at the end.
            for (int i = 0; i < flow.size(); i++) {
                Stepmodelinfo item = flow.get(i);
                if (item == null) {
                    continue;
                }
                if ("13".equals(item.getModel_practice_type())) {
                    if (flow13Sep.size() > 0 && !"13".equals(flow13Sep.get(flow13Sep.size() - 1).getModel_practice_type())) {
                        Stepmodelinfo flag = new Stepmodelinfo();
                        flag.setModel_practice_group("1");
                        flow13Sep.add(flag);
                    }
                    flow13Sep.add(item);
                } else {
                    flow13Sep.add(item);
                }
            }
            // The closing separator flushes the last question of the flow when the flow does not
            // end on a 13 model.
            if (flow13Sep.size() > 0 && !"13".equals(flow13Sep.get(flow13Sep.size() - 1).getModel_practice_type())) {
                Stepmodelinfo flag = new Stepmodelinfo();
                flag.setModel_practice_group("1");
                flow13Sep.add(flag);
            }

            // 题目分组
            List<Stepmodelinfo> acums = new ArrayList<Stepmodelinfo>();
            // Tracing [13, q1, a, q2, b, sep]: 13 opens an entry, q2 flushes q1 with answer a, and
            // sep flushes q2 with answer b, giving two exercises.
            for (Stepmodelinfo item : flow13Sep) {
                if (item == null) {
                    continue;
                }
                if ("13".equals(item.getModel_practice_type())) {
                    TeachingFlowBean cItem = new TeachingFlowBean();
                    cItem.setTitle(item.getModel_pic());
                    cItem.setContent(item.getModel_text());
                    cItem.setAudio(item.getModel_audio());
                    cItem.setTip(tip);
                    cItem.setTranslation(translation);
                    cItem.setExplanation(item.getModel_group());
                    teachingflow.add(cItem);
                    acums.clear();
                } else {
                    // Models attach to the newest entry, so a key whose flow starts with non-13
                    // models adds them to the last entry of an earlier key. If no entry exists
                    // yet, get(-1) throws IndexOutOfBoundsException, which nothing here catches.
                    TeachingFlowBean pItem = teachingflow.get(teachingflow.size() - 1);
                    if (pItem.getExercises() == null) {
                        pItem.setExercises(new ArrayList<ExerciseInfo>());
                    }
                    List<ExerciseInfo> exercises = pItem.getExercises();

                    // acums holds the previous group "1" model followed by its answers and
                    // expansions; a leading group "1" with nothing collected just starts acums.
                    // The separator itself is added to acums afterwards but never flushed, and the
                    // next 13 model clears it.
                    if ("1".equals(item.getModel_practice_group()) && acums.size() > 0) {
                        ExerciseInfo exercise = new ExerciseInfo();
                        List<TopicExpand> expands = new ArrayList<ExerciseInfo.TopicExpand>();
                        List<AnswerBean> answers = new ArrayList<ExerciseInfo.AnswerBean>();
                        for (int i = 0; i < acums.size(); i++) {
                            Stepmodelinfo p = acums.get(i);
                            if ("1".equals(p.getModel_practice_group())) {
                                exercise.setText(p.getModel_text());
                                exercise.setPic(p.getModel_pic());
                                exercise.setAudio(p.getModel_audio());
                                exercise.setExtendText(p.getModel_extend_text());
                                exercise.setPracticeType(p.getModel_practice_type());
                                exercise.setResources(p.getModel_resources());
                                // For model type "7" the resources just set are replaced by the
                                // signed model URL.
                                if ("7".equals(p.getModel_type())) {
                                    exercise.setResources(FormatUtils.signUrl(p.getModel_url()));
                                }
                            } else {
                                if ("4".equals(p.getModel_practice_group())) {
                                    TopicExpand expand = new TopicExpand();
                                    expand.setPic(p.getModel_pic());
                                    expand.setText(p.getModel_text());
                                    expand.setAudio(p.getModel_audio());
                                    expands.add(expand);
                                } else {
                                    AnswerBean answer = new AnswerBean();
                                    answer.setPracticeGroup(p.getModel_practice_group());
                                    answer.setPic(p.getModel_pic());
                                    answer.setText(p.getModel_text());
                                    answer.setValidity(p.getModel_validity());
                                    answer.setName(p.getModel_name());
                                    answer.setId(p.getModel_id());
                                    answer.setAudio(p.getModel_audio());
                                    answer.setColor(p.getModel_color());
                                    answer.setAction(p.getModel_action());
                                    answer.setCoordinate(p.getModel_coordinate());
                                    answers.add(answer);
                                }
                            }
                        }
                        exercise.setAnswers(answers);
                        exercise.setTopicExpands(expands);
                        exercises.add(exercise);
                        acums.clear();
                    }
                    acums.add(item);
                }
            }
        }

        return teachingflow;
    }

    /**
     * Collapses each run of type "11" exercises into one wrapper of type "11". A non-11 item is
     * added after the wrapper of the run that preceded it. For example, [11a, 11b, X, 11c] gives
     * [G(a, b), X, G(c)].
     */
    public static List<ExerciseInfo> groupConsecutiveExercises(List<ExerciseInfo> datas) {
        List<ExerciseInfo> groups = new ArrayList<ExerciseInfo>();
        List<ExerciseInfo> group11 = new ArrayList<ExerciseInfo>();
        for (int i = 0; i < datas.size(); i++) {
            ExerciseInfo item = datas.get(i);
            if ("11".equals(item.getPracticeType())) {
                group11.add(item);
                // A run that reaches the end of the list is flushed here, because no later non-11
                // item would close it.
                if (i == datas.size() - 1 && group11.size() > 0) {
                    ExerciseInfo g = new ExerciseInfo();
                    g.setPracticeType("11");
                    List<ExerciseInfo> items = new ArrayList<ExerciseInfo>();
                    items.addAll(group11);
                    g.setSubExercises(items);
                    group11.clear();
                    groups.add(g);
                }
            } else {
                if (group11.size() > 0) {
                    ExerciseInfo g = new ExerciseInfo();
                    g.setPracticeType("11");
                    List<ExerciseInfo> items = new ArrayList<ExerciseInfo>();
                    // The run is copied before the clear, so each wrapper keeps its own list.
                    items.addAll(group11);
                    g.setSubExercises(items);
                    group11.clear();
                    groups.add(g);
                }

                groups.add(item);
            }
        }
        return groups;
    }
}
