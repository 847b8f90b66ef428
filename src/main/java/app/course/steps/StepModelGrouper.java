/*
 * Groups step models into lists keyed by their model group, keeping input order inside each list
 * and skipping null entries.
 */
package app.course.steps;

import com.galredex.pbook.bean.course.Stepmodelinfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StepModelGrouper {
    public static HashMap<String, List<Stepmodelinfo>> groupByModelGroup(List<Stepmodelinfo> stepModels) {
        HashMap<String, List<Stepmodelinfo>> groupedByModelGroup = new HashMap<>();
        for (Stepmodelinfo model : stepModels) {
            if (model == null) {
                continue;
            }
            String modelGroup = model.getModel_group();
            // A null model group is a valid HashMap key, so models without a group are collected
            // under the null key.
            if (groupedByModelGroup.containsKey(modelGroup)) {
                groupedByModelGroup.get(modelGroup).add(model);
            } else {
                List<Stepmodelinfo> group = new ArrayList<>();
                group.add(model);
                groupedByModelGroup.put(modelGroup, group);
            }
        }
        return groupedByModelGroup;
    }
}
