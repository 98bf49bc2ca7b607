# The tables and their columns, without keys (the view format: MITI.sdk.view.View).
name=tables
label=Tables and columns
hidden=false
2.label=Model
2.icon=model.gif
2.links=Contains
21.label=Schema
21.icon=package.gif
21.links=Contains
75.label=Table
75.icon=table.gif
75.links=Contains
75.attributes=Name,Kind
77.label=Column
77.icon=column.gif
77.attributes=Name,DataType=Data type,Length,Nullable
link.Contains.filter=40:false
