/*
 * Thin bean wrapping a list of Stepmodelinfo steps behind a getter and setter.
 */
package exercise;

import com.galredex.pbook.bean.course.Stepmodelinfo;

import java.util.List;

public class StepModelList {

    public List<Stepmodelinfo> steps;

    public List<Stepmodelinfo> getSteps() {
        return steps;
    }

    public void setSteps(List<Stepmodelinfo> steps) {
        this.steps = steps;
    }
}
