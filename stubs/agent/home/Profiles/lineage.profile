# Kept for the agent's own use: lists of views leave it out (the view format: MITI.sdk.view.View).
name=lineage
label=Lineage
hidden=true
2.links=Contains
