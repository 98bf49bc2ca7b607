# The view of every object, link and attribute (the view format: MITI.sdk.view.View).
name=mir
label=MIR
hidden=false
2.label=Model
2.icon=model.gif
2.links=Contains
2.attributes=Name
21.label=Schema
21.icon=package.gif
21.links=Contains
21.attributes=Name,Catalog
75.label=Classifier
75.icon=classifier.gif
75.links=Contains
75.attributes=Name,Kind,Description,Definition
77.label=Feature
77.icon=feature.gif
77.attributes=Name,DataType=Data type,Length,Scale,Nullable,Position
40.label=Key
40.icon=key.gif
40.links=KeyColumns
40.attributes=Name
link.KeyColumns.display=32
