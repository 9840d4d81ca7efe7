package solritia.data;

/**
 * Holds the grade text of an action
 */
public class GradeBean {

    private String grade;

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }
}
