/*
 * Plain holder for a proposal's type, its text content and a file URI kept as a String. The
 * setters do no checks, so any field may be null.
 */
package com.brireno.pig.manage.data.modelv1;

public class ProposalDto {
    private String proposalType;
    private String content;
    private String fileUri;

    public String getProposalType() {
        return proposalType;
    }

    public void setProposalType(String proposalType) {
        this.proposalType = proposalType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFileUri() {
        return fileUri;
    }

    /**
     * The URI is stored as given and is not parsed or checked here.
     */
    public void setFileUri(String fileUri) {
        this.fileUri = fileUri;
    }
}
