/*
 * Goal row for a linear solver, holding an array of variables, each with nine per-strength
 * coefficient values. addRow substitutes another row into the goal through that row's pivot
 * variable, folding in its coefficients and constant, then drops the pivot. addVariable and
 * removeVariable keep the array, variableCount and each variable's inGoal flag in step. pickPivot
 * compares coefficient vectors from strength 8 down to 0 to choose the next variable, and cursor
 * is one reused holder that the loops point at the current variable.
 */
package unnamed;

import java.util.Arrays;

public final class PriorityGoalRow extends SolverRowBase {
    /**
     * The loops set primary to the current variable before using it; toString prints the holder
     * itself, so its text depends on DispatchHolder.
     */
    public DispatchHolder cursor;
    public SolverVariable[] variables;
    public SolverVariable[] sortBuffer;
    /**
     * Only the first variableCount slots of variables are live, and isEmpty tests this count.
     */
    public int variableCount;

    public PriorityGoalRow(Solver solver) {
        super(solver);
    }

    @Override
    public boolean isEmpty() {
        return this.variableCount == 0;
    }

    @Override
    public String toString() {
        DispatchHolder holder = this.cursor;
        StringBuilder header = new StringBuilder(" goal -> (");
        header.append(this.constant);
        header.append(") : ");
        String text = header.toString();

        // Appends one entry per live variable after the " goal -> (constant) : " header.
        for (int index = 0; index < this.variableCount; ++index) {
            holder.primary = this.variables[index];
            StringBuilder line = new StringBuilder();
            line.append(text);
            line.append(holder);
            line.append(" ");
            text = line.toString();
        }

        return text;
    }

    @Override
    public void addRow(LinearSystem system, SolverRowBase row, boolean updateRow) {
        // A row without a pivot variable leaves the goal unchanged.
        SolverVariable pivot = row.variable;
        if (pivot != null) {
            float[] pivotValues = pivot.values;
            RowVariableMap rowVariables = row.rowVariables;
            int count = rowVariables.size();

            for (int index = 0; index < count; ++index) {
                SolverVariable variable = rowVariables.getVariable(index);
                float amount = rowVariables.getValue(index);
                DispatchHolder holder = this.cursor;
                holder.primary = variable;
                float value;
                boolean allZero;
                int strength;
                // For a variable already in the goal, pivot value × amount is added at each
                // strength, and results below 0.0001 in size snap to 0. For example, -1 + 2 × 0.5
                // becomes 0; if all nine end at zero, the variable is removed.
                if (variable.inGoal) {
                    allZero = true;

                    for (strength = 0; strength < 9; ++strength) {
                        value = ((SolverVariable) holder.primary).values[strength] + pivotValues[strength] * amount;
                        ((SolverVariable) holder.primary).values[strength] = value;
                        if (Math.abs(value) < 0.0001F) {
                            ((SolverVariable) holder.primary).values[strength] = 0.0F;
                        } else {
                            allZero = false;
                        }
                    }

                    if (allZero) {
                        ((PriorityGoalRow) holder.secondary).removeVariable((SolverVariable) holder.primary);
                    }
                } else {
                    // For a variable not yet in the goal, its values are overwritten with pivot
                    // value × amount, using the same snapping, and it is then added.
                    for (strength = 0; strength < 9; ++strength) {
                        value = pivotValues[strength];
                        if (value != 0.0F) {
                            float scaled = value * amount;
                            value = scaled;
                            if (Math.abs(scaled) < 0.0001F) {
                                value = 0.0F;
                            }

                            ((SolverVariable) holder.primary).values[strength] = value;
                        } else {
                            ((SolverVariable) holder.primary).values[strength] = 0.0F;
                        }
                    }

                    this.addVariable(variable);
                }

                // The constant grows once per row entry: with row constant 4 and amounts 1 and
                // -0.5, it gains 4 - 2 = 2.
                this.constant += row.constant * amount;
            }

            // The pivot is dropped after substitution because the row now stands in for it.
            this.removeVariable(pivot);
        }
    }

    public void addVariable(SolverVariable variable) {
        // The array doubles when full, so 8 live variables in a length-8 array grow it to 16.
        if (this.variableCount + 1 > this.variables.length) {
            SolverVariable[] grown = (SolverVariable[]) Arrays.copyOf(this.variables, this.variables.length * 2);
            this.variables = grown;
            this.sortBuffer = (SolverVariable[]) Arrays.copyOf(grown, grown.length * 2);
        }

        SolverVariable[] current = this.variables;
        int index = this.variableCount;
        current[index] = variable;
        this.variableCount = index + 1;
        if (this.variableCount > 1 && current[index].id > variable.id) {
            int i;
            for (i = 0; i < this.variableCount; ++i) {
                this.sortBuffer[i] = this.variables[i];
            }

            Arrays.sort(this.sortBuffer, 0, this.variableCount, new ItemComparator(16));

            for (i = 0; i < this.variableCount; ++i) {
                this.variables[i] = this.sortBuffer[i];
            }
        }

        // Sets the flag that addRow and removeVariable check, and links the variable back to this
        // row.
        variable.inGoal = true;
        variable.addToRow(this);
    }

    public void removeVariable(SolverVariable variable) {
        // Linear search by identity that removes the first match and shifts later entries left,
        // keeping their order. An absent variable changes nothing, and its inGoal flag is left as
        // it was.
        int index = 0;

        while (true) {
            int count = this.variableCount;
            if (index < count) {
                if (this.variables[index] == variable) {
                    for (int shift = index; shift < this.variableCount - 1; ++shift) {
                        SolverVariable[] current = this.variables;
                        current[shift] = current[shift + 1];
                    }

                    this.variableCount = this.variableCount - 1;
                    variable.inGoal = false;
                    break;
                }

                ++index;
            } else {
                break;
            }
        }

    }

    @Override
    public SolverVariable pickPivot(boolean[] avoid) {
        // Variables flagged in avoid by id are skipped; null is returned when none qualifies.
        int pivot = -1;

        for (int index = 0; index < this.variableCount; ++index) {
            SolverVariable[] current = this.variables;
            SolverVariable candidate = current[index];
            if (!avoid[candidate.id]) {
                DispatchHolder holder = this.cursor;
                holder.primary = candidate;
                float value;
                if (pivot == -1) {
                    // the first pick needs a negative leading coefficient
                    boolean negative = false;

                    for (int strength = 8; strength >= 0; --strength) {
                        value = ((SolverVariable) holder.primary).values[strength];
                        if (value > 0.0F) {
                            break;
                        }

                        if (value < 0.0F) {
                            negative = true;
                            break;
                        }
                    }

                    if (negative) {
                        pivot = index;
                    }
                } else {
                    // later picks must be smaller at the first differing strength
                    SolverVariable best = current[pivot];
                    boolean smaller = false;

                    for (int strength = 8; strength >= 0; --strength) {
                        value = best.values[strength];
                        float candidateValue = ((SolverVariable) holder.primary).values[strength];
                        if (candidateValue == value) {
                            continue;
                        }

                        // Only the first differing strength from 8 down decides. A best of (s8=0,
                        // s7=-2) and a candidate of (s8=0, s7=-3) make the candidate the new
                        // pivot.
                        smaller = candidateValue < value;
                        break;
                    }

                    if (smaller) {
                        pivot = index;
                    }
                }
            }
        }

        if (pivot == -1) {
            return null;
        } else {
            return this.variables[pivot];
        }
    }
}
