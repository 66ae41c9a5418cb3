/*
 * Combines the paths of several child shapes into one Path according to a merge mode. visit
 * collects the children from the content list, setContents forwards content lists to them, and
 * getPath rebuilds resultPath on each call, either appending every child path or delegating to
 * applyOp for a boolean path operation. The three Path fields are reused between calls, so each
 * call overwrites the previous result and the returned Path is shared state.
 */
package app.gesture;

import android.annotation.TargetApi;
import android.graphics.Matrix;
import android.graphics.Path;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

@TargetApi(19)
public class PathOpsShape implements PathContent, ContentVisitor {
   public final List<PathContent> children = new ArrayList<>();
   public final Path firstPath = new Path();
   public final MergePathsModel properties;
   public final Path resultPath = new Path();
   public final Path secondPath = new Path();

   public PathOpsShape(MergePathsModel properties) {
      int sdkInt = Build.VERSION.SDK_INT;
      String name = properties.name;
      this.properties = properties;
   }

   /**
    * Builds secondPath from children 1 to n-1 in reverse order and firstPath from child 0, then
    * stores firstPath combined with secondPath by op in resultPath; with one child, secondPath
    * stays empty. At least one child is required, since children.get(0) throws on an empty list.
    */
   @TargetApi(19)
   public final void applyOp(Path.Op op) {
      this.secondPath.reset();
      this.firstPath.reset();

      Path path;
      // For a shape group each member path is transformed by the group's matrix, or by its freshly
      // reset identity matrix when the group has no transform holder; path.transform changes the
      // Path the member returned in place.
      for(int i = this.children.size() - 1; i >= 1; --i) {
         PathContent content = this.children.get(i);
         if (content instanceof ShapeGroup) {
            ShapeGroup group = (ShapeGroup)content;
            List<PathContent> pathContents = group.getPathContents();

            for(int j = pathContents.size() - 1; j >= 0; --j) {
               path = pathContents.get(j).getPath();
               TransformHolder transform = group.transform;
               Matrix matrix;
               if (transform != null) {
                  matrix = transform.getMatrix();
               } else {
                  group.transformMatrix.reset();
                  matrix = group.transformMatrix;
               }

               path.transform(matrix);
               this.secondPath.addPath(path);
            }
         } else {
            this.secondPath.addPath(content.getPath());
         }
      }

      // The first child alone forms the left operand, so REVERSE_DIFFERENCE keeps the other
      // children's area minus the first child's.
      PathContent firstContent = this.children.get(0);
      if (firstContent instanceof ShapeGroup) {
         ShapeGroup group = (ShapeGroup)firstContent;
         List<PathContent> pathContents = group.getPathContents();

         for(int i = 0; i < pathContents.size(); ++i) {
            path = pathContents.get(i).getPath();
            TransformHolder transform = group.transform;
            Matrix matrix;
            if (transform != null) {
               matrix = transform.getMatrix();
            } else {
               group.transformMatrix.reset();
               matrix = group.transformMatrix;
            }

            path.transform(matrix);
            this.firstPath.addPath(path);
         }
      } else {
         this.firstPath.set(firstContent.getPath());
      }

      this.resultPath.op(this.firstPath, this.secondPath, op);
   }

   @Override
   public Path getPath() {
      // Reset first so a hidden shape returns an empty path rather than the previous result.
      this.resultPath.reset();
      if (this.properties.hidden) {
         return this.resultPath;
      } else {
         // Mode ordinal 0 merges the child paths, the others combine them with a path op.
         switch(this.properties.mode.ordinal()) {
         case 0:
            for(int i = 0; i < this.children.size(); ++i) {
               this.resultPath.addPath(this.children.get(i).getPath());
            }
            break;
         // Example: with three children in mode 1, firstPath holds child 0, secondPath holds
         // children 2 and 1, and resultPath becomes their union.
         case 1:
            this.applyOp(Path.Op.UNION);
            break;
         case 2:
            this.applyOp(Path.Op.REVERSE_DIFFERENCE);
            break;
         case 3:
            this.applyOp(Path.Op.INTERSECT);
            break;
         case 4:
            this.applyOp(Path.Op.XOR);
            break;
         }

         // An ordinal above four matches no case, so the reset, empty path is returned.
         return this.resultPath;
      }
   }

   @Override
   public void setContents(List<Animator2> contentsBefore, List<Animator2> contentsAfter) {
      for(int i = 0; i < this.children.size(); ++i) {
         this.children.get(i).setContents(contentsBefore, contentsAfter);
      }

   }

   @Override
   public void visit(ListIterator<Animator2> contents) {
      // Steps backward until this shape itself is passed, so only contents before it are
      // considered; if it is absent the iterator reaches the start and nothing is collected.
      while(contents.hasPrevious() && contents.previous() != this) {
         ;
      }

      // Every earlier PathContent is moved into children and removed from the list, nearest first,
      // so child 0 is the item directly before this shape.
      while(contents.hasPrevious()) {
         Animator2 content = contents.previous();
         if (content instanceof PathContent) {
            this.children.add((PathContent)content);
            contents.remove();
         }
      }

   }
}
